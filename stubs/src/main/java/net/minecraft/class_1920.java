// Stand-in for Minecraft's BlockAndTintGetter: where a block's tint is read from.
package net.minecraft;

public interface class_1920 {
}
