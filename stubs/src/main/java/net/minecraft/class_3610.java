// Stand-in for Minecraft's FluidState: a fluid in one of its states.
package net.minecraft;

public class class_3610 {
}
