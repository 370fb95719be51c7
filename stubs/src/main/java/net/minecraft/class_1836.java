// Stand-in for Minecraft's TooltipFlag: whether the tooltip is the advanced one.
package net.minecraft;

public interface class_1836 {
}
