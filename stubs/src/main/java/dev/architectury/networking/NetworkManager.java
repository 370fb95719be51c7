// Stand-in for Architectury API's NetworkManager: payload types with their stream codecs, client receivers,
// sending a payload to a player as the bytes its codec writes, and the client decoding the bytes it receives.
package dev.architectury.networking;

import io.netty.buffer.Unpooled;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import java.util.HashMap;
import java.util.Map;

public final class NetworkManager {
    /** Codecs of the registered payload types, by type id. */
    public static final Map<class_2960, class_9139<? super class_2540, ? extends class_8710>> CODECS = new HashMap<>();
    /** Client receivers with the codec each was registered with, by type id. */
    public static final Map<class_2960, Receiver<?>> RECEIVERS = new HashMap<>();

    private NetworkManager() {}

    public enum Side {
        S2C
    }

    public static Side s2c() {
        return Side.S2C;
    }

    public static <T extends class_8710> void registerS2CPayloadType(class_8710.class_9154<T> type, class_9139<? super class_2540, T> codec) {
        CODECS.put(type.id(), codec);
    }

    public static <T extends class_8710> void registerReceiver(Side side, class_8710.class_9154<T> type, class_9139<? super class_2540, T> codec,
            NetworkReceiver<T> receiver) {
        CODECS.put(type.id(), codec);
        RECEIVERS.put(type.id(), new Receiver<>(codec, receiver));
    }

    /** The client gets the bytes of a payload: false if it has no receiver for the type. */
    public static boolean receive(class_2960 type, byte[] bytes) {
        Receiver<?> receiver = RECEIVERS.get(type);
        if (receiver != null) receiver.receive(bytes);
        return receiver != null;
    }

    /** Decodes the bytes with its codec and hands the payload to the receiver; queued work runs at once, on the client thread. */
    public record Receiver<T>(class_9139<? super class_2540, T> codec, NetworkReceiver<T> receiver) {
        void receive(byte[] bytes) {
            receiver.receive(codec.decode(new class_2540(Unpooled.wrappedBuffer(bytes))), Runnable::run);
        }
    }

    /** Encodes the payload with its type's codec and sends the bytes over the player's connection. */
    @SuppressWarnings("unchecked")
    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        class_2960 type = payload.method_56479().id();
        class_9139<class_2540, class_8710> codec = (class_9139<class_2540, class_8710>) CODECS.get(type);
        if (codec == null) throw new IllegalArgumentException("Unknown payload type " + type);
        class_2540 buf = new class_2540(Unpooled.buffer());
        codec.encode(buf, payload);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        player.field_13987.send(type, bytes);
    }

    @FunctionalInterface
    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    public interface PacketContext {
        void queue(Runnable runnable);
    }
}
