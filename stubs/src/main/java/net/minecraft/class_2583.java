// Stand-in for Minecraft's Style: a text's colour.
package net.minecraft;

/**
 * Keeps only a colour; the game's Style also keeps bold, italic and more.
 */
public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null);

    private final class_5251 color;

    private class_2583(class_5251 color) {
        this.color = color;
    }

    public class_5251 method_10973() {
        return color;
    }

    public class_2583 method_27703(class_5251 color) {
        return new class_2583(color);
    }

    public class_2583 method_10977(class_124 formatting) {
        return new class_2583(class_5251.method_27717(formatting.method_532()));
    }
}
