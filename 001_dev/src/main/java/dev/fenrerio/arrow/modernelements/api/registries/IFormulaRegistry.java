package dev.fenrerio.arrow.modernelements.api.registries;

import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.arrow.modernelements.data.Formula;
import dev.fenrerio.arrow.modernelements.network.FormulaSyncPayload;

import java.util.HashMap;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3611;

import org.jetbrains.annotations.NotNull;

/**
 * Item formulas and fluid formulas are stored in two separate maps keyed by resource location.
 * Every get and getFluid overload is declared not-null, so a missing entry must still return a
 * Formula rather than null.
 */
public interface IFormulaRegistry {
    void init();
    /**
     * Rebuilds the formulas from JSON data; the server reload listener drives this.
     */
    void loadJsonData();

    /**
     * The item overloads all register into the item map, while the registerFluid overloads write
     * only to the fluid map.
     */
    void register(@NotNull RegistrySupplier<? extends class_1792> supplier, @NotNull Formula formula);
    void register(@NotNull String name, @NotNull Formula formula);
    void register(@NotNull class_2960 resourceLocation, @NotNull Formula formula);
    void register(@NotNull class_1792 item, @NotNull Formula formula);

    void registerFluid(@NotNull RegistrySupplier<? extends class_3611> supplier, @NotNull Formula formula);
    void registerFluid(@NotNull String name, @NotNull Formula formula);
    void registerFluid(@NotNull class_2960 resourceLocation, @NotNull Formula formula);
    void registerFluid(@NotNull class_3611 fluid, @NotNull Formula formula);

    /**
     * Returns the formula for an item.
     */
    @NotNull
    Formula get(class_1792 item);

    /**
     * Returns the formula for an item by string name.
     */
    @NotNull
    Formula get(@NotNull String name);

    /**
     * Returns the formula for an item by resource location.
     */
    @NotNull
    Formula get(@NotNull class_2960 resourceLocation);

    /**
     * Returns the formula for an item by resource location, given a set of parent ids.
     */
    @NotNull
    Formula get(@NotNull class_2960 resourceLocation, Set<class_2960> parents);

    /**
     * Returns the formula for a fluid.
     */
    @NotNull
    Formula getFluid(@NotNull class_3611 fluid);

    /**
     * Returns the formula for a fluid by string name.
     */
    @NotNull
    Formula getFluid(@NotNull String name);

    /**
     * Returns the formula for a fluid by resource location.
     */
    @NotNull
    Formula getFluid(@NotNull class_2960 resourceLocation);

    /**
     * Returns the formula for a fluid by resource location, given a set of parent ids.
     */
    @NotNull
    Formula getFluid(@NotNull class_2960 resourceLocation, Set<class_2960> parents);

    /**
     * Sends the current formulas to one player. On the receiving side, loadFormulaPayload applies
     * them.
     */
    void syncToPlayer(class_3222 player);

    /**
     * Item formulas keyed by item id; this map is separate from the fluid map below.
     */
    @NotNull
    HashMap<class_2960, Formula> getChemicalMap();

    @NotNull
    HashMap<class_2960, Formula> getFluidChemicalMap();

    void loadFormulaPayload(FormulaSyncPayload payload);

    /**
     * Checks the item map only; use hasFluidFormula for fluids.
     */
    boolean hasItemFormula(String name);

    boolean hasItemFormula(class_2960 resourceLocation);

    boolean hasFluidFormula(String name);

    boolean hasFluidFormula(class_2960 resourceLocation);

    /**
     * Empties the stored formulas, so lookups made before the next load or sync find no registered
     * entries.
     */
    void clear();
}
