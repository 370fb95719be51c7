// Stand-in for NeoForge's PayloadRegistrar: registers a payload type with its stream codec and its receiving side's handler.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayloadRegistrar {
    /** The payloads the server sends to clients, by type id. */
    public static final Map<class_2960, Registration<?>> PLAY_TO_CLIENT = new HashMap<>();

    private final String version;

    public PayloadRegistrar(String version) {
        this.version = version;
    }

    public <T extends class_8710> PayloadRegistrar playToClient(class_8710.class_9154<T> type, class_9139<? super class_2540, T> codec, IPayloadHandler<T> handler) {
        PLAY_TO_CLIENT.put(type.id(), new Registration<>(version, codec, handler));
        return this;
    }

    public record Registration<T extends class_8710>(String version, class_9139<? super class_2540, T> codec, IPayloadHandler<T> handler) {
        /** The bytes the codec writes for the payload. */
        @SuppressWarnings("unchecked")
        public byte[] encode(class_8710 payload) {
            class_2540 buf = new class_2540(Unpooled.buffer());
            codec.encode(buf, (T) payload);
            byte[] bytes = new byte[buf.readableBytes()];
            buf.readBytes(bytes);
            return bytes;
        }

        /** The receiving side: decodes the bytes, hands the payload to the handler, then runs the work it enqueued. */
        public void receive(byte[] bytes) {
            T payload = codec.decode(new class_2540(Unpooled.wrappedBuffer(bytes)));
            List<Runnable> work = new ArrayList<>();
            handler.handle(payload, work::add);
            work.forEach(Runnable::run);
        }
    }
}
