// Stand-in for Minecraft's LiquidBlock: the block a flowing fluid places.
package net.minecraft;

public class class_2404 extends class_2248 {
    protected final class_3609 field_11279;

    public class_2404(class_3609 fluid, class_4970.class_2251 properties) {
        super(properties);
        this.field_11279 = fluid;
    }
}
