// Stand-in for Minecraft's Items: the vanilla items the mods name.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_8279 = register("apple");
    public static final class_1792 field_8463 = register("golden_apple");

    private class_1802() {}

    private static class_1792 register(String name) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(name), new class_1792(new class_1792.class_1793()));
    }
}
