// Stand-in for Minecraft's FlowingFluid: a fluid that spreads.
package net.minecraft;

public abstract class class_3609 extends class_3611 {
}
