// Stand-in for Minecraft's PushReaction: field_15971 DESTROY.
package net.minecraft;

public enum class_3619 {
    field_15971
}
