/*
 * Contract for element items. Each element is registered with its id, color, symbol, atomic
 * number, molecular weight, matter state, phase temperatures and toxicity, then looked up by name
 * or atomic number. Those lookups may return null, while getElements is declared non-null and keys
 * its item suppliers by integer.
 */
package dev.fenrerio.arrow.modernelements.api.registries;

import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.arrow.modernelements.data.MatterState;
import dev.fenrerio.arrow.modernelements.data.ModRegistrar;
import dev.fenrerio.arrow.modernelements.items.ElementItem;

import java.util.Map;

import net.minecraft.class_1792;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IElementRegistry {
    void init(ModRegistrar registrar);

    @Nullable
    RegistrySupplier<class_1792> getSupplier(String name);

    @Nullable
    RegistrySupplier<class_1792> getSupplier(int atomicNumber);

    @Nullable
    ElementItem get(String name);

    @Nullable
    ElementItem get(int atomicNumber);

    @NotNull
    Map<Integer, RegistrySupplier<class_1792>> getElements();

    /**
     * The color is passed as a string rather than as a packed integer.
     */
    void registerItem(
            String id,
            String color,
            String symbol,
            int atomicNumber,
            float molecularWeight,
            MatterState state, 
            float freezingPoint,
            float meltingPoint,
            float boilingPoint,
            boolean isToxic);
}
