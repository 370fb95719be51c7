package dev.fenrerio.arrow.modernelements.fabric.datagen;

import dev.fenrerio.arrow.modernelements.registries.SolidsRegistry;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_7225;

/**
 * Crafting follows the formulas SolidsRegistry registers: an ingot is 9 nuggets and a block is 9
 * ingots, and each can be crafted back into its 9 parts.
 */
public class ModRecipeProvider extends FabricRecipeProvider {

    public ModRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    public void generate(RecipeOutput exporter) {
        SolidsRegistry.getAllIngots().forEach((name, ingot) -> {
            nineBlockStorageRecipes(exporter, SolidsRegistry.getNugget(name).get(), ingot.get());
            nineBlockStorageRecipes(exporter, ingot.get(), SolidsRegistry.getBlock(name).get());
        });
    }
}
