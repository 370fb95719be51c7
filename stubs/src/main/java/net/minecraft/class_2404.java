// Stand-in for Minecraft's LiquidBlock: the block a flowing fluid places.
package net.minecraft;

public class class_2404 extends class_2248 {
    public class_2404(class_3609 fluid, class_4970.class_2251 properties) {
        super(properties);
    }
}
