// Stand-in for Minecraft's CreativeModeTab: a title, an icon, and the entries listeners add.
package net.minecraft;

import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 title;
    private final Supplier<class_1799> icon;

    class_1761(class_2561 title, Supplier<class_1799> icon) {
        this.title = title;
        this.icon = icon;
    }

    public class_2561 method_7737() {
        return title;
    }

    public class_1799 method_7747() {
        // Calls the supplier on each call in this stub, unlike Minecraft, which calls it once and
        // keeps that stack.
        return icon.get();
    }

    /** CreativeModeTab.Output: where the tab's entries go. */
    public interface class_7704 {
        void method_45417(class_1799 stack);

        default void method_45421(class_1935 item) {
            method_45417(new class_1799(item));
        }
    }

    /** CreativeModeTab.Builder. */
    public static class class_7913 {
        private class_2561 title = class_2561.method_43473();
        private Supplier<class_1799> icon = () -> class_1799.field_8037;

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47321(class_2561 title) {
            this.title = title;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(title, icon);
        }
    }
}
