// Stand-in for Minecraft's ResourceManager: the resources of the loaded data packs.
package net.minecraft;

public interface class_3300 {
}
