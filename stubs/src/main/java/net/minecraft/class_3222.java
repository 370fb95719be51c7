// Stand-in for Minecraft's ServerPlayer: a player on the server.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    /** The player's connection; set by the server when the player joins. */
    public class_3244 field_13987;

    public class_3222(MinecraftServer server, String name) {
        super(new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
        this.server = server;
    }

    @Override
    public MinecraftServer method_5682() {
        return server;
    }

    /** A command source for this player, at permission level 0. */
    public class_2168 method_64396() {
        String name = method_7334().getName();
        return new class_2168(server, name, 0, this, text -> server.print("<to " + name + "> " + text.method_10851()), false);
    }
}
