// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 implements class_1935 {
    public class_1792(class_1793 properties) {
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** appendHoverText: the item's own tooltip lines; a plain item has none. */
    public void method_7851(class_1799 stack, class_9635 context, java.util.List<class_2561> lines, class_1836 flag) {
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? super.toString() : id.toString();
    }

    /** Item.TooltipContext. */
    public interface class_9635 {
    }

    /** Item.Properties. */
    public static class class_1793 {
        public class_1793 method_7889(int maxStackSize) {
            return this;
        }
    }
}
