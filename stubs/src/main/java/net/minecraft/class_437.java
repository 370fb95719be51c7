// Stand-in for Minecraft's Screen (client): whether Shift is held, as the host sets it.
package net.minecraft;

public abstract class class_437 {
    public static boolean shiftDown;

    public static boolean method_25442() {
        return shiftDown;
    }
}
