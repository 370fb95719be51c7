// Stand-in for Minecraft's Entity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.UUID;

public abstract class class_1297 {
    private final UUID uuid;

    protected class_1297(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }

    public MinecraftServer method_5682() {
        // Always null in this stub, unlike Minecraft, which gives the server of the entity's
        // level.
        return null;
    }
}
