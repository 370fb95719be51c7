// Stand-in for Minecraft's TooltipComponent: a tooltip element that is no text (an image, a bundle's contents).
package net.minecraft;

public interface class_5632 {
}
