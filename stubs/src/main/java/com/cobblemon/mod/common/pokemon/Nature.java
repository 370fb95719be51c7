// Stand-in for Cobblemon's Nature: its id (cobblemon:<name>) and display name.
package com.cobblemon.mod.common.pokemon;

import net.minecraft.class_2960;

public record Nature(class_2960 getName, String getDisplayName) {
}
