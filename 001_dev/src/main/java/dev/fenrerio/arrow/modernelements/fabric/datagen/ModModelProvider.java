/*
 * Generates the block-state and item models for every chemical the registries hold. Every solid,
 * liquid and gas block is a cube with the one chemical_block texture on all sides.
 * generateItemModels walks the registries in turn: the plain containers get one layer, elements,
 * compounds, dusts, nuggets, ingots, liquid items and gas items go through tinted for a base plus
 * the overlay, and each solid block item takes its block's model. The tab and registry contents
 * must already be filled when the generator runs, since each forEach only sees what is registered
 * then.
 */
package dev.fenrerio.arrow.modernelements.fabric.datagen;

import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.arrow.modernelements.ModernElements;
import dev.fenrerio.arrow.modernelements.libs.MEConstants;
import dev.fenrerio.arrow.modernelements.registries.GasesRegistry;
import dev.fenrerio.arrow.modernelements.registries.LiquidsRegistry;
import dev.fenrerio.arrow.modernelements.registries.ModItemRegistry;
import dev.fenrerio.arrow.modernelements.registries.SolidsRegistry;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_1792;
import net.minecraft.class_2960;

/**
 * Every item and block shares a handful of textures. Items the colour handlers tint get the tinted
 * overlay as layer1, since ModernElements tints only layers above 0; the empty containers keep a
 * single untinted layer.
 */
public class ModModelProvider extends FabricModelProvider {
    /**
     * Base textures for each item kind; OVERLAY is always the second layer and BLOCK serves every
     * block model.
     */
    private static final class_2960 CHEMICAL = MEConstants.makeResourceLocation("item/chemical");
    private static final class_2960 DUST = MEConstants.makeResourceLocation("item/dust");
    private static final class_2960 NUGGET = MEConstants.makeResourceLocation("item/nugget");
    private static final class_2960 INGOT = MEConstants.makeResourceLocation("item/ingot");
    private static final class_2960 CONTAINER = MEConstants.makeResourceLocation("item/container");
    private static final class_2960 OVERLAY = MEConstants.makeResourceLocation("item/chemical_overlay");
    private static final class_2960 BLOCK = MEConstants.makeResourceLocation("block/chemical_block");

    public ModModelProvider(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(BlockModelGenerators blockStateModelGenerator) {
        // Solid blocks come as a list, while liquid and gas blocks are taken from the values of
        // their maps.
        SolidsRegistry.getAllBlocks().forEach(block -> blockStateModelGenerator.cubeAll(block.get(), BLOCK));
        LiquidsRegistry.getBlocks().values().forEach(block -> blockStateModelGenerator.cubeAll(block.get(), BLOCK));
        GasesRegistry.getBlocks().values().forEach(block -> blockStateModelGenerator.cubeAll(block.get(), BLOCK));
    }

    @Override
    public void generateItemModels(ItemModelGenerators itemModelGenerator) {
        ModItemRegistry.ITEMS.forEach(item -> itemModelGenerator.generated(item.get(), CONTAINER));

        // Elements are read from the element registry of the running ModernElements instance, so
        // that instance must exist when models are generated.
        ModernElements.getInstance().getElementRegistry().getElements().values().forEach(item -> tinted(item, CHEMICAL, itemModelGenerator));
        // Compounds are stored as lists, so each list is walked in turn.
        ModernElements.getInstance().getCompoundRegistry().getCompounds().values().forEach(list -> list.forEach(item -> tinted(item, CHEMICAL, itemModelGenerator)));

        SolidsRegistry.getAllDusts().values().forEach(item -> tinted(item, DUST, itemModelGenerator));
        SolidsRegistry.getAllNuggets().values().forEach(item -> tinted(item, NUGGET, itemModelGenerator));
        SolidsRegistry.getAllIngots().values().forEach(item -> tinted(item, INGOT, itemModelGenerator));
        // Block items show their block's model.
        SolidsRegistry.getAllBlockItems().forEach((name, item) -> itemModelGenerator.block(item.get(), SolidsRegistry.getAllBlockBlocks().get(name).get()));

        // Liquid and gas items reuse the container texture as their base, but unlike the plain
        // containers above they also get the overlay.
        LiquidsRegistry.getItems().values().forEach(item -> tinted(item, CONTAINER, itemModelGenerator));
        GasesRegistry.getItems().values().forEach(item -> tinted(item, CONTAINER, itemModelGenerator));
    }

    /**
     * Builds a two-layer model: the given base, then OVERLAY on top.
     */
    private static void tinted(RegistrySupplier<class_1792> item, class_2960 base, ItemModelGenerators itemModelGenerator) {
        itemModelGenerator.generated(item.get(), base, OVERLAY);
    }
}
