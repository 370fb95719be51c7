/*
 * Registers the mod's data generators with Fabric by creating one pack and adding model, language,
 * fluid tag, recipe and formula providers to it, so all of them run during data generation.
 */
package dev.fenrerio.arrow.modernelements.fabric;

import dev.fenrerio.arrow.modernelements.fabric.datagen.ModFluidTagProvider;
import dev.fenrerio.arrow.modernelements.fabric.datagen.ModLanguageProvider;
import dev.fenrerio.arrow.modernelements.fabric.datagen.ModModelProvider;
import dev.fenrerio.arrow.modernelements.fabric.datagen.ModRecipeProvider;
import dev.fenrerio.arrow.modernelements.libs.FormulaProvider;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_7784;

public class ModernElementsDataGen implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
		pack.addProvider(ModModelProvider::new);
		pack.addProvider(ModLanguageProvider::new);
		pack.addProvider(ModFluidTagProvider::new);
		pack.addProvider(ModRecipeProvider::new);
		// FormulaProvider takes two output locations instead of the usual output and registry
		// lookup, so a lambda builds it from the same data output with one location for
		// 'formulas/item' and one for 'formulas/fluid'.
		pack.addProvider((dataOutput, registryLookup) -> new FormulaProvider(
			dataOutput.method_45973(class_7784.class_7490.field_39367, "formulas/item"),
			dataOutput.method_45973(class_7784.class_7490.field_39367, "formulas/fluid")
		));
	}
}
