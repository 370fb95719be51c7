// Stand-in for Minecraft's PreparableReloadListener: reloads its part of the game from the data packs (here in one synchronous step).
package net.minecraft;

public interface class_3302 {
    void reload(class_3300 manager);
}
