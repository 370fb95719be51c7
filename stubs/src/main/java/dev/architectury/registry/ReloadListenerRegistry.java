// Stand-in for Architectury API's ReloadListenerRegistry: adds a reload listener for the server's data packs.
package dev.architectury.registry;

import net.minecraft.class_3264;
import net.minecraft.class_3302;

import standin.host.DataPacks;

public final class ReloadListenerRegistry {
    private ReloadListenerRegistry() {}

    public static void register(class_3264 type, class_3302 listener) {
        DataPacks.LISTENERS.add(listener);
    }
}
