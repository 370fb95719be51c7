/*
 * Contract for compound items. Compounds are registered from definitions, grouped by compound type
 * and looked up by name, and lookups by name may return null. getCompounds exposes the whole
 * type-to-list map, which client setup flattens when attaching item tints.
 */
package dev.fenrerio.arrow.modernelements.api.registries;

import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.arrow.modernelements.data.CompoundDefinition;
import dev.fenrerio.arrow.modernelements.data.CompoundType;
import dev.fenrerio.arrow.modernelements.data.ModRegistrar;
import dev.fenrerio.arrow.modernelements.items.CompoundItem;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.class_1792;

import org.jetbrains.annotations.Nullable;

public interface ICompoundRegistry {
    void init(ModRegistrar registrar);

    @Nullable
    RegistrySupplier<class_1792> getSupplier(String name);

    @Nullable
    CompoundItem get(String name);

    List<RegistrySupplier<class_1792>> getCompoundsOfType(CompoundType type);

    EnumMap<CompoundType, List<RegistrySupplier<class_1792>>> getCompounds();

    RegistrySupplier<class_1792> register(CompoundDefinition definition);
}
