// Stand-in for Minecraft's PackType: field_14190 SERVER_DATA (data packs).
package net.minecraft;

public enum class_3264 {
    field_14190
}
