// Stand-in for NeoForge's ItemCapability: a capability of item stacks, with the provider registered for each item.
package net.neoforged.neoforge.capabilities;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

import java.util.HashMap;
import java.util.Map;

public final class ItemCapability<T, C> {
    final Map<class_1792, ICapabilityProvider<class_1799, C, T>> providers = new HashMap<>();

    ItemCapability() {}

    /** The capability the stack's item was registered with, or null. */
    public T getCapability(class_1799 stack, C context) {
        ICapabilityProvider<class_1799, C, T> provider = providers.get(stack.method_7909());
        return provider == null ? null : provider.getCapability(stack, context);
    }
}
