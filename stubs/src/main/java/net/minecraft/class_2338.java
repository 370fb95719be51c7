// Stand-in for Minecraft's BlockPos: a block position.
package net.minecraft;

public record class_2338() {
}
