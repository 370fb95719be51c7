// Stand-in for Minecraft's BucketItem: an item holding its fluid.
package net.minecraft;

public class class_1755 extends class_1792 {
    private final class_3611 content;

    public class_1755(class_3611 content, class_1792.class_1793 properties) {
        super(properties);
        this.content = content;
    }

    /** NeoForge: the fluid it holds. */
    public class_3611 getFluid() {
        return content;
    }
}
