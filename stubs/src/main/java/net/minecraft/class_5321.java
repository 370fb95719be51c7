// Stand-in for Minecraft's ResourceKey: an id within a registry.
package net.minecraft;

import java.util.Objects;

/**
 * Equal keys here are separate objects compared by value, whereas Minecraft interns each key so
 * equal keys are the same object.
 */
public final class class_5321<T> {
    private final class_2960 registryName;
    private final class_2960 location;

    private class_5321(class_2960 registryName, class_2960 location) {
        this.registryName = registryName;
        this.location = location;
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registryKey, class_2960 location) {
        return new class_5321<>(registryKey.location, location);
    }

    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registryName) {
        return new class_5321<>(class_2960.method_60656("root"), registryName);
    }

    public class_2960 method_29177() {
        return location;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5321<?> other && registryName.equals(other.registryName) && location.equals(other.location);
    }

    @Override
    public int hashCode() {
        return Objects.hash(registryName, location);
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registryName + " / " + location + "]";
    }
}
