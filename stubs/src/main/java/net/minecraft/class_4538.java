// Stand-in for Minecraft's LevelReader: a level as fluids read it.
package net.minecraft;

public interface class_4538 {
}
