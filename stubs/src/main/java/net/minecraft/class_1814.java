// Stand-in for Minecraft's Rarity: field_8906 COMMON.
package net.minecraft;

public enum class_1814 {
    field_8906
}
