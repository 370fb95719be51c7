// Stand-in for Minecraft's StringRepresentable (net.minecraft.util.StringRepresentable): a value with a serialized name.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public interface class_3542 {
    /** getSerializedName. */
    String method_15434();

    /** fromEnum: the enum's constants by their serialized names (the game returns its EnumCodec, a Codec). */
    static <E extends Enum<E> & class_3542> Codec<E> method_53955(Supplier<E[]> values) {
        Map<String, E> byName = new HashMap<>();
        for (E value : values.get()) byName.put(value.method_15434(), value);
        return Codec.STRING.flatXmap(name -> {
            E value = byName.get(name);
            return value != null ? DataResult.success(value) : DataResult.error(() -> "Unknown element name: " + name);
        }, value -> DataResult.success(value.method_15434()));
    }
}
