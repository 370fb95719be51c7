// Stand-in for Minecraft's ByteBufCodecs: stream codecs for plain values, codecs, lists and maps over a netty buffer.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;

public final class class_9135 {
    private class_9135() {}

    public static final class_9139<ByteBuf, Integer> field_49675 = class_9139.method_56437(ByteBuf::writeInt, ByteBuf::readInt);
    public static final class_9139<ByteBuf, Float> field_48552 = class_9139.method_56437(ByteBuf::writeFloat, ByteBuf::readFloat);
    /** STRING_UTF8: a VarInt byte count, then the UTF-8 bytes. */
    public static final class_9139<ByteBuf, String> field_48554 = class_9139.method_56437((buf, text) -> {
        // No length cap here; the game's STRING_UTF8 refuses strings over 32767 characters.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }, buf -> {
        byte[] bytes = new byte[readVarInt(buf)];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    });

    /** fromCodec: the value encoded by the codec (as JSON text here; the game uses NBT). */
    public static <T> class_9139<ByteBuf, T> method_56368(Codec<T> codec) {
        return class_9139.method_56437(
                (buf, value) -> field_48554.encode(buf, codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow().toString()),
                buf -> {
                    JsonElement json = JsonParser.parseString(field_48554.decode(buf));
                    return codec.parse(JsonOps.INSTANCE, json).getOrThrow();
                });
    }

    /** list: a VarInt size, then each element. */
    public static <B extends ByteBuf, V> class_9139.CodecOperation<B, V, List<V>> method_56363() {
        return element -> class_9139.method_56437((buf, list) -> {
            writeVarInt(buf, list.size());
            list.forEach(value -> element.encode(buf, value));
        }, buf -> {
            int size = readVarInt(buf);
            // Sized straight from the read count; the game caps the initial capacity at 65536, so
            // a huge count allocates here at once.
            List<V> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) list.add(element.decode(buf));
            return list;
        });
    }

    /** map: a VarInt size, then each key and its value. */
    public static <B extends ByteBuf, K, V, M extends Map<K, V>> class_9139<B, M> method_56377(IntFunction<? extends M> factory,
            class_9139<? super B, K> keyCodec, class_9139<? super B, V> valueCodec) {
        return class_9139.method_56437((buf, map) -> {
            writeVarInt(buf, map.size());
            map.forEach((key, value) -> {
                keyCodec.encode(buf, key);
                valueCodec.encode(buf, value);
            });
        }, buf -> {
            int size = readVarInt(buf);
            M map = factory.apply(size);
            for (int i = 0; i < size; i++) map.put(keyCodec.decode(buf), valueCodec.decode(buf));
            return map;
        });
    }

    static void writeVarInt(ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    static int readVarInt(ByteBuf buf) {
        int value = 0;
        // No five-byte limit here; the game's VarInt reader throws once a value runs past five
        // bytes.
        for (int shift = 0; ; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }
}
