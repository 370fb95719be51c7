// Stand-in for Cobblemon's Ability (and its template): an ability's name and display name.
package com.cobblemon.mod.common.api.abilities;

public record Ability(String getName, String getDisplayName) {
}
