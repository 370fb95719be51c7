// Stand-in for Architectury API's DeferredRegister: queues entries and registers them into the game registry when register() runs;
// an entry added after that is registered at once.
package dev.architectury.registry.registries;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.Supplier;

public class DeferredRegister<T> {
    private final String modId;
    private final class_5321<class_2378<T>> key;
    private final List<Entry<T>> entries = new ArrayList<>();
    private boolean registered;

    private DeferredRegister(String modId, class_5321<class_2378<T>> key) {
        this.modId = modId;
        this.key = key;
    }

    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key) {
        return new DeferredRegister<>(modId, key);
    }

    public RegistrySupplier<T> register(String id, Supplier<? extends T> supplier) {
        Entry<T> entry = new Entry<>(class_2960.method_60655(modId, id), supplier);
        entries.add(entry);
        if (registered) entry.register(registry());
        return entry;
    }

    public void register() {
        if (registered) throw new IllegalStateException("Cannot register a deferred register twice!");
        registered = true;
        class_2378<T> registry = registry();
        entries.forEach(entry -> entry.register(registry));
    }

    @SuppressWarnings("unchecked")
    private class_2378<T> registry() {
        // Only these four game registries are searched, so any other key throws here, unlike
        // Architectury, which can register into any game registry.
        for (class_2378<?> registry : List.of(class_7923.field_41178, class_7923.field_41173, class_7923.field_41175, class_7923.field_44687)) {
            if (registry.method_30517().equals(key)) return (class_2378<T>) registry;
        }
        throw new IllegalStateException("No registry " + key.method_29177());
    }

    private static final class Entry<R> implements RegistrySupplier<R> {
        private final class_2960 id;
        private final Supplier<? extends R> supplier;
        private R value;

        private Entry(class_2960 id, Supplier<? extends R> supplier) {
            this.id = id;
            this.supplier = supplier;
        }

        private void register(class_2378<? super R> registry) {
            value = class_2378.method_10230(registry, id, supplier.get());
        }

        @Override
        public class_2960 getId() {
            return id;
        }

        @Override
        public boolean isPresent() {
            return value != null;
        }

        @Override
        public R get() {
            if (value == null) throw new NoSuchElementException("Registry object not present: " + id);
            return value;
        }
    }
}
