// Stand-in for Minecraft's ChatFormatting: the formatting codes the mods use, with their colours.
package net.minecraft;

public enum class_124 {
    field_1062(0x00AAAA),
    field_1065(0xFFAA00),
    field_1060(0x55FF55),
    field_1075(0x55FFFF),
    field_1068(0xFFFFFF);

    private final int color;

    class_124(int color) {
        this.color = color;
    }

    public Integer method_532() {
        return color;
    }
}
