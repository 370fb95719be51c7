/*
 * A callback that receives a DeferredRegister of any type to register entries.
 */
package dev.fenrerio.arrow.modernelements.data;

import dev.architectury.registry.registries.DeferredRegister;

@FunctionalInterface
public interface ModRegistrar {
    void register(DeferredRegister<?> registry);
}
