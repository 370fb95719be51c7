// Stand-in for Minecraft's Registry: ids to values and back.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Optional;


public interface class_2378<T> extends Iterable<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        return method_39197(registry, class_5321.method_29179(registry.method_30517(), id), value);
    }

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        ((class_2370<V>) registry).register(key, value);
        return value;
    }

    class_5321<? extends class_2378<T>> method_30517();

    /** The id of a value, or null when it is not registered. */
    class_2960 method_10221(T value);

    /** The value of an id: null when unknown, or the default entry of a defaulted registry. */
    T method_10223(class_2960 id);

    /** getOptional: the value of an id, empty when unknown (a defaulted registry too). */
    Optional<T> method_17966(class_2960 id);

    /** byNameCodec: a value as its id string; decoding an unknown id, or encoding an unregistered value, is an error. */
    Codec<T> method_39673();
}
