// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection; what is sent over it goes to the console and, on an integrated server, to the client.
package net.minecraft;

import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import java.util.Base64;
import java.util.function.BiConsumer;

public class class_3244 {
    /** On an integrated server, the client that what is sent to its players reaches (set by the host's client). */
    public static BiConsumer<class_2960, byte[]> client;

    private final MinecraftServer server;
    private final class_3222 player;

    public class_3244(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public class_3222 method_32311() {
        return player;
    }

    /** Sends an encoded payload to the player's client: prints its type, receiver, size and bytes (base64). */
    public void send(class_2960 type, byte[] bytes) {
        server.print("[host] sent " + type + " to " + player.method_7334().getName() + " (" + bytes.length + " bytes): "
                + Base64.getEncoder().encodeToString(bytes));
        if (client != null) client.accept(type, bytes);
    }

    /** NeoForge's send: a payload registered with a PayloadRegistrar goes out as the bytes its codec writes. */
    public void send(class_8710 payload) {
        class_2960 type = payload.method_56479().id();
        PayloadRegistrar.Registration<?> registration = PayloadRegistrar.PLAY_TO_CLIENT.get(type);
        if (registration == null) throw new IllegalArgumentException("Unknown payload type " + type);
        send(type, registration.encode(payload));
    }
}
