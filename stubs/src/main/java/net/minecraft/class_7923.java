// Stand-in for Minecraft's BuiltInRegistries: the game's registries.
package net.minecraft;

import com.mojang.serialization.Lifecycle;

public final class class_7923 {
    /**
     * Plain registries here, unlike the game's, which default to the empty fluid and the air
     * block.
     */
    public static final class_2378<class_3611> field_41173 = new class_2370<>(class_7924.field_41270, Lifecycle.stable());
    public static final class_2378<class_2248> field_41175 = new class_2370<>(class_7924.field_41254, Lifecycle.stable());
    public static final class_2378<class_1792> field_41178 = new class_2348<>("air", class_7924.field_41197, Lifecycle.stable());
    public static final class_2378<class_1761> field_44687 = new class_2370<>(class_7924.field_44688, Lifecycle.stable());
    public static final class_2378<class_1741> field_48976 = new class_2370<>(class_5321.method_29180(class_2960.method_60656("armor_material")), Lifecycle.stable());

    private class_7923() {}
}
