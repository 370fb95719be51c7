// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mods name.
package net.minecraft;

public final class class_3417 {
    public static final class_6880<class_3414> field_14581 = class_6880.method_40223(new class_3414(class_2960.method_60656("item.armor.equip_leather")));
    public static final class_3414 field_15126 = new class_3414(class_2960.method_60656("item.bucket.fill"));
    public static final class_3414 field_14834 = new class_3414(class_2960.method_60656("item.bucket.empty"));

    private class_3417() {}
}
