// Stand-in for Minecraft's HolderLookup, with its Provider (class_7874) that data providers receive; nothing reads it.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
