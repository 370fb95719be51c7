// Stand-in for Minecraft's MappedRegistry: a registry kept in insertion order.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.Lifecycle;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> byValue = new IdentityHashMap<>();
    private final Codec<T> byNameCodec = class_2960.field_25139.flatXmap(id -> {
        T value = byId.get(id);
        return value != null ? DataResult.success(value) : DataResult.error(() -> "Unknown registry key in " + method_30517() + ": " + id);
    }, value -> {
        class_2960 id = byValue.get(value);
        return id != null ? DataResult.success(id) : DataResult.error(() -> "Unknown registry element in " + method_30517() + ": " + value);
    });

    public class_2370(class_5321<? extends class_2378<T>> key, Lifecycle lifecycle) {
        // The lifecycle is ignored in this stub, unlike Minecraft, which keeps it for the
        // registry.
        this.key = key;
    }

    /**
     * No freeze check in this stub: entries are accepted at any time, unlike Minecraft, which
     * throws once the registry is frozen.
     */
    void register(class_5321<T> entry, T value) {
        class_2960 id = entry.method_29177();
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.method_29177());
        if (byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.method_29177());
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override
    public class_5321<? extends class_2378<T>> method_30517() {
        return key;
    }

    @Override
    public class_2960 method_10221(T value) {
        return byValue.get(value);
    }

    @Override
    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    @Override
    public Optional<T> method_17966(class_2960 id) {
        return Optional.ofNullable(byId.get(id));
    }

    @Override
    public Codec<T> method_39673() {
        return byNameCodec;
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
