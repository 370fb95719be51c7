// Stand-in for Minecraft's SoundType: the sounds of a block; field_11544 METAL.
package net.minecraft;

public final class class_2498 {
    public static final class_2498 field_11544 = new class_2498();

    private class_2498() {}
}
