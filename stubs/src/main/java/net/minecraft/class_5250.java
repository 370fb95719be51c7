// Stand-in for Minecraft's MutableComponent: literal or translatable text with a style and siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    private final String translationKey;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String text, String translationKey) {
        this.text = text;
        this.translationKey = translationKey;
    }

    @Override
    public String contents() {
        return translationKey == null ? text : class_2477.method_10517().method_4679(translationKey);
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public List<class_2561> method_10855() {
        return siblings;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_27693(String text) {
        return method_10852(class_2561.method_43470(text));
    }

    public class_5250 method_27692(class_124 formatting) {
        // Replaces the style with one carrying only the formatting's colour, where the game merges
        // the formatting into the existing style.
        style = style.method_10977(formatting);
        return this;
    }

    public class_5250 method_27696(class_2583 style) {
        this.style = style;
        return this;
    }

    @Override
    public class_5250 copy() {
        class_5250 copy = new class_5250(text, translationKey).setStyle(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    public class_5250 setStyle(class_2583 style) {
        this.style = style;
        return this;
    }
}
