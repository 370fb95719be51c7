/*
 * Registers a block and four items for each solid chemical definition: a dust, a nugget, an ingot
 * and a block item. It also records two crafting formulas that link them. registerElement and
 * registerCompound share one routine and differ only in which pair of lists collects the results.
 * The name-keyed maps are shared by both, so a repeated name replaces the earlier entries. init
 * must run for the deferred registers to take effect, and the lookups reflect only the definitions
 * registered so far.
 */
package dev.fenrerio.arrow.modernelements.registries;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.arrow.modernelements.ModernElements;
import dev.fenrerio.arrow.modernelements.api.registries.IFormulaRegistry;
import dev.fenrerio.arrow.modernelements.blocks.ChemicalBlock;
import dev.fenrerio.arrow.modernelements.data.Formula;
import dev.fenrerio.arrow.modernelements.data.IChemicalDefinition;
import dev.fenrerio.arrow.modernelements.data.ModRegistrar;
import dev.fenrerio.arrow.modernelements.items.ChemicalBlockItem;
import dev.fenrerio.arrow.modernelements.items.ChemicalItem;
import dev.fenrerio.arrow.modernelements.libs.ColorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7924;

public class SolidsRegistry {

    /**
     * Four item registers share one target registry and differ only in grouping. init registers
     * them as dusts, nuggets, ingots, then blocks, then block items.
     */
    private static final DeferredRegister<class_1792> DUSTS = DeferredRegister.create("modernelements", class_7924.field_41197);
    private static final DeferredRegister<class_1792> NUGGETS = DeferredRegister.create("modernelements", class_7924.field_41197);
    private static final DeferredRegister<class_1792> INGOTS = DeferredRegister.create("modernelements", class_7924.field_41197);
    private static final DeferredRegister<class_2248> BLOCKS = DeferredRegister.create("modernelements", class_7924.field_41254);
    private static final DeferredRegister<class_1792> ITEM_BLOCKS = DeferredRegister.create("modernelements", class_7924.field_41197);

    /**
     * These maps are keyed by the bare definition name, such as "hydrogen", not by the full path
     * "hydrogen_dust".
     */
    private static final Map<String, RegistrySupplier<class_1792>> DUST_ITEMS = new HashMap<>();
    private static final Map<String, RegistrySupplier<class_1792>> NUGGET_ITEMS = new HashMap<>();
    private static final Map<String, RegistrySupplier<class_1792>> INGOT_ITEMS = new HashMap<>();
    private static final Map<String, RegistrySupplier<class_1792>> BLOCK_ITEMS = new HashMap<>();
    private static final Map<String, RegistrySupplier<class_2248>> BLOCK_BLOCKS = new HashMap<>();

    /**
     * These lists keep registration order and, unlike the maps, gain another entry if a name is
     * registered twice.
     */
    private static final List<RegistrySupplier<class_1792>> COMPOUND_ITEMS = new ArrayList<>();
    private static final List<RegistrySupplier<class_2248>> COMPOUND_BLOCKS = new ArrayList<>();
    private static final List<RegistrySupplier<class_1792>> ELEMENT_ITEMS = new ArrayList<>();
    private static final List<RegistrySupplier<class_2248>> ELEMENT_BLOCKS = new ArrayList<>();

    public static void init(ModRegistrar registrar) {
        DUSTS.register();
        NUGGETS.register();
        INGOTS.register();
        BLOCKS.register();
        ITEM_BLOCKS.register();
    }

    /**
     * Builds a new list on each call with compounds before elements, so changing the result leaves
     * this registry untouched.
     */
    public static List<RegistrySupplier<class_2248>> getAllBlocks() {
        List<RegistrySupplier<class_2248>> blocks = new ArrayList<>();
        blocks.addAll(COMPOUND_BLOCKS);
        blocks.addAll(ELEMENT_BLOCKS);
        return blocks;
    }

    public static List<RegistrySupplier<class_1792>> getAllItems() {
        List<RegistrySupplier<class_1792>> list = new ArrayList<>();
        list.addAll(COMPOUND_ITEMS);
        list.addAll(ELEMENT_ITEMS);
        return list;
    }

    /**
     * Returns null for any name that was never registered.
     */
    public static RegistrySupplier<class_1792> getDust(String name) { return DUST_ITEMS.get(name); }
    public static RegistrySupplier<class_1792> getNugget(String name) { return NUGGET_ITEMS.get(name); }
    public static RegistrySupplier<class_1792> getIngot(String name) { return INGOT_ITEMS.get(name); }
    public static RegistrySupplier<class_1792> getBlock(String name) { return BLOCK_ITEMS.get(name); }

    /**
     * These return the live maps themselves, so a caller's changes alter what every later lookup
     * sees.
     */
    public static Map<String, RegistrySupplier<class_1792>> getAllDusts() { return DUST_ITEMS; }
    public static Map<String, RegistrySupplier<class_1792>> getAllNuggets() { return NUGGET_ITEMS; }
    public static Map<String, RegistrySupplier<class_1792>> getAllIngots() { return INGOT_ITEMS; }
    public static Map<String, RegistrySupplier<class_1792>> getAllBlockItems() { return BLOCK_ITEMS; }
    public static Map<String, RegistrySupplier<class_2248>> getAllBlockBlocks() { return BLOCK_BLOCKS; }

    public static void registerElement(IChemicalDefinition definition) {
        registerSolids(definition, ELEMENT_ITEMS::addAll, ELEMENT_BLOCKS::add);
    }

    public static void registerCompound(IChemicalDefinition definition) {
        registerSolids(definition, COMPOUND_ITEMS::addAll, COMPOUND_BLOCKS::add);
    }

    private static void registerSolids(
            IChemicalDefinition definition,
            Consumer<List<RegistrySupplier<class_1792>>> itemConsumer,
            Consumer<RegistrySupplier<class_2248>> blockConsumer
    ) {

        String name = definition.getName();

        // One property set is built per definition. Its map color comes from the definition's
        // opaque color via ColorUtils, and all other settings are the same for every solid block.
        class_4970.class_2251 blockProperties = class_4970.class_2251.method_9637()
                .method_31710(ColorUtils.mapColorOfHex(definition.getOpaqueChemicalColor()))
                .method_9629(5f, 6f)
                .method_29292()
                .method_9626(class_2498.field_11544);

        // The block and its block item both use the path <name>_block but go into different
        // registries, so their ids do not clash.
        RegistrySupplier<class_2248> block = BLOCKS.register(name + "_block", () -> new ChemicalBlock(blockProperties, definition));
        RegistrySupplier<class_1792> dust = DUSTS.register(name + "_dust", () -> new ChemicalItem(new class_1792.class_1793(), definition));
        RegistrySupplier<class_1792> nugget = NUGGETS.register(name + "_nugget", () -> new ChemicalItem(new class_1792.class_1793(), definition));
        RegistrySupplier<class_1792> ingot = INGOTS.register(name + "_ingot", () -> new ChemicalItem(new class_1792.class_1793(), definition));
        // block.get() sits inside the supplier, so the block is resolved only when the block item
        // is built, not at this call.
        RegistrySupplier<class_1792> blockItem = ITEM_BLOCKS.register(name + "_block", () -> new ChemicalBlockItem(block.get(), new class_1792.class_1793(), definition));

        DUST_ITEMS.put(name, dust);
        NUGGET_ITEMS.put(name, nugget);
        INGOT_ITEMS.put(name, ingot);
        BLOCK_ITEMS.put(name, blockItem);
        BLOCK_BLOCKS.put(name, block);

        // The ids are taken from the suppliers without calling get() on any of them.
        class_2960 blockID = blockItem.getId();
        class_2960 dustID = dust.getId();
        class_2960 nuggetID = nugget.getId();
        class_2960 ingotID = ingot.getId();

        IFormulaRegistry formulaRegistry = ModernElements.getInstance().getFormulaRegistry();

        // For "hydrogen", hydrogen_block takes 9 hydrogen_ingot and hydrogen_ingot takes 9
        // hydrogen_nugget, so one block stands for 81 nuggets. Dust gets no formula here.
        formulaRegistry.register(blockID, new Formula.Builder().item(ingotID, 9).build());
        formulaRegistry.register(ingotID, new Formula.Builder().item(nuggetID, 9).build());

        // The items are passed in the fixed order dust, nugget, ingot, block item, and getAllItems
        // reports them in the same order.
        itemConsumer.accept(Arrays.asList(dust, nugget, ingot, blockItem));
        blockConsumer.accept(block);
    }

}
