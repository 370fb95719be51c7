// Stand-in for Minecraft's DefaultedMappedRegistry: an unknown id gives the default entry, as the item registry gives air.
package net.minecraft;

import com.mojang.serialization.Lifecycle;

public class class_2348<T> extends class_2370<T> {
    private final class_2960 defaultKey;

    public class_2348(String defaultKey, class_5321<? extends class_2378<T>> key, Lifecycle lifecycle) {
        super(key, lifecycle);
        this.defaultKey = class_2960.method_60654(defaultKey);
    }

    @Override
    public T method_10223(class_2960 id) {
        T value = super.method_10223(id);
        return value != null ? value : super.method_10223(defaultKey);
    }
}
