// Stand-in for Minecraft's MapColor: 64 colours by id; id 0 is NONE. The palette here is a plain 4x4x4 colour cube.
package net.minecraft;

public final class class_3620 {
    private static final class_3620[] BY_ID = new class_3620[64];
    public static final class_3620 field_16008;

    static {
        for (int id = 0; id < 64; id++) {
            int level = 85;
            BY_ID[id] = new class_3620(id == 0 ? 0 : (id >> 4 & 3) * level << 16 | (id >> 2 & 3) * level << 8 | (id & 3) * level);
        }
        field_16008 = BY_ID[0];
    }

    public final int field_16011;

    private class_3620(int col) {
        this.field_16011 = col;
    }

    /** The colour of that id; NONE for an id out of range. */
    public static class_3620 method_38479(int id) {
        return id >= 0 && id < 64 ? BY_ID[id] : field_16008;
    }
}
