// Stand-in for Architectury API's RegistrySupplier: an entry of a DeferredRegister, present once registered.
package dev.architectury.registry.registries;

import net.minecraft.class_2960;

import java.util.function.Supplier;

public interface RegistrySupplier<T> extends Supplier<T> {
    class_2960 getId();

    boolean isPresent();
}
