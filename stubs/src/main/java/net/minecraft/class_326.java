// Stand-in for Minecraft's ItemColor (client): an item's tint per layer.
package net.minecraft;

@FunctionalInterface
public interface class_326 {
    int getColor(class_1799 stack, int tintIndex);
}
