/*
 * Produces the English language entries for the mod. Display names come from registry ids by
 * splitting on underscores and capitalising each word. Element, compound, liquid-item and gas-item
 * names get no suffix, and solids get ' (Solid)'. Source liquids and gases get ' (Liquid)' or '
 * (Gas)' under hand-built keys. Fixed entries for empty containers, creative tabs and tooltips
 * follow the generated ones.
 */
package dev.fenrerio.arrow.modernelements.fabric.datagen;

import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.arrow.modernelements.ModernElements;
import dev.fenrerio.arrow.modernelements.registries.GasesRegistry;
import dev.fenrerio.arrow.modernelements.registries.LiquidsRegistry;
import dev.fenrerio.arrow.modernelements.registries.SolidsRegistry;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_3611;
import net.minecraft.class_7225;

public class ModLanguageProvider extends FabricLanguageProvider {

	public ModLanguageProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
		super(dataOutput, registryLookup);
	}

	@Override
	public void generateTranslations(class_7225.class_7874 provider, TranslationBuilder translationBuilder) {
		// Elements here, and compounds on the next line, are named from their ids with no state
		// suffix; compounds are held as a map of lists, so each list is walked in turn.
		ModernElements.getInstance().getElementRegistry().getElements().values().forEach(item -> translateItem(item, translationBuilder));
		ModernElements.getInstance().getCompoundRegistry().getCompounds().values().forEach(list -> list.forEach(item -> translateItem(item, translationBuilder)));

		SolidsRegistry.getAllItems().forEach(item -> translateSolids(item, translationBuilder));
		LiquidsRegistry.getItems().values().forEach(liquid -> translateItem(liquid, translationBuilder));
		// Only source liquids and gases get names here; their flowing variants get no entries.
		LiquidsRegistry.getFluids().values().forEach(liquid -> translateFluid(liquid, translationBuilder));
		GasesRegistry.getItems().values().forEach(gas -> translateItem(gas, translationBuilder));
		GasesRegistry.getGases().values().forEach(gas -> translateGas(gas, translationBuilder));

		// Empty container names use fixed key strings instead of keys derived from registered
		// items.
		translationBuilder.add("item.modernelements.dust_jar_empty", "Dust Jar");
		translationBuilder.add("item.modernelements.fluid_vial_empty", "Fluid Vial");
		translationBuilder.add("item.modernelements.gas_cylinder_empty", "Gas Cylinder");
		translationBuilder.add("item.modernelements.radioactive_cask_empty", "Radioactive Cask");
		translationBuilder.add("item.modernelements.erlenmeyer_flask_empty", "Erlenmeyer Flask");
		translationBuilder.add("item.modernelements.crucible_empty", "Crucible");
		translationBuilder.add("item.modernelements.beaker_empty", "Beaker");
		translationBuilder.add("item.modernelements.amber_bottle_empty", "Amber Bottle");
		translationBuilder.add("item.modernelements.round_bottom_flask_empty", "Round Bottom Flask");
		translationBuilder.add("item.modernelements.petri_dish_empty", "Petri Dish");
		translationBuilder.add("item.modernelements.test_tube_empty", "Test Tube");
		translationBuilder.add("item.modernelements.canister_empty", "Canister");

		// Creative tab titles: the three chemical-state tabs use an 'MC' prefix, while the others
		// use 'ME'.
		translationBuilder.add("itemGroup.modernelements.elements", "ME - Elements");
		translationBuilder.add("itemGroup.modernelements.items", "ME - Items");
		translationBuilder.add("itemGroup.modernelements.acid_compounds", "ME - Acid Compounds");
		translationBuilder.add("itemGroup.modernelements.alloy_compounds", "ME - Alloy Compounds");
		translationBuilder.add("itemGroup.modernelements.base_compounds", "ME - Base Compounds");
		translationBuilder.add("itemGroup.modernelements.halide_compounds", "ME - Halide Compounds");
		translationBuilder.add("itemGroup.modernelements.ion_compounds", "ME - Ion Compounds");
		translationBuilder.add("itemGroup.modernelements.organic_compounds", "ME - Organic Compounds");
		translationBuilder.add("itemGroup.modernelements.oxide_compounds", "ME - Oxide Compounds");
		translationBuilder.add("itemGroup.modernelements.salt_compounds", "ME - Salt Compounds");
		translationBuilder.add("itemGroup.modernelements.solids", "MC - Solid Chemicals");
		translationBuilder.add("itemGroup.modernelements.liquids", "MC - Liquid Chemicals");
		translationBuilder.add("itemGroup.modernelements.gases", "MC - Gas Chemicals");

		// Tooltip strings keep a %s placeholder for a format argument.
		translationBuilder.add("tooltip.modernelements.symbol", "Symbol: %s");
		translationBuilder.add("tooltip.modernelements.atomicNumber", "Atomic Number: %s");
	}

	/**
	 * Strips every '_fluid' occurrence from the id path, not just a trailing one, title-cases each
	 * word and appends ' (Liquid)'. For example, 'sulfuric_acid_fluid' gives the key
	 * 'modernelements.fluid.sulfuric_acid' and the text 'Sulfuric Acid (Liquid)'.
	 */
	private static void translateFluid(RegistrySupplier<class_3611> regSupplier, TranslationBuilder translationBuilder) {
		String name = regSupplier.getId().method_12832().replace("_fluid", "");
		String[] words = name.split("_");

		StringBuilder tName = new StringBuilder();
		for (String word : words) {
			// Empty segments from leading, trailing or doubled underscores are skipped, so no
			// extra spaces appear.
			if (!word.isEmpty()) {
				// Capitalize the first letter and append the rest of the word
				if (!tName.isEmpty()) {
					tName.append(' ');
				}
				// Unlike the item helpers, this lower-cases the rest of each word, so a segment
				// 'cO2' becomes 'Co2'.
				tName.append(word.substring(0, 1).toUpperCase()).append(word.substring(1).toLowerCase());
			}
		}
		tName.append(" (Liquid)");
		name = "modernelements.fluid." + name;

		System.out.println("Translating Fluid name: " + name + " into translation: " + tName);
		translationBuilder.add(name, tName.toString());
	}
	/**
	 * Uses the same scheme as translateFluid but strips '_gas' and appends ' (Gas)':
	 * 'carbon_dioxide_gas' gives the key 'modernelements.gas.carbon_dioxide' and the text 'Carbon
	 * Dioxide (Gas)'.
	 */
	private static void translateGas(RegistrySupplier<class_3611> regSupplier, TranslationBuilder translationBuilder) {
		String name = regSupplier.getId().method_12832().replace("_gas", "");
		String[] words = name.split("_");

		StringBuilder tName = new StringBuilder();
		for (String word : words) {
			if (!word.isEmpty()) {
				// Capitalize the first letter and append the rest of the word
				if (!tName.isEmpty()) {
					tName.append(' ');
				}
				tName.append(word.substring(0, 1).toUpperCase()).append(word.substring(1).toLowerCase());
			}
		}
		tName.append(" (Gas)");
		name = "modernelements.gas." + name;

		System.out.println("Translating Fluid name: " + name + " into translation: " + tName);
		translationBuilder.add(name, tName.toString());
	}

	private static void translateBlock(RegistrySupplier<class_2248> regSupplier, TranslationBuilder translationBuilder) {
		String name = regSupplier.getId().method_12832();
		String[] split = name.split("_");
		StringBuilder translatable = new StringBuilder();
		for (String s : split) {
			if (!s.isEmpty()) {
				if (!translatable.isEmpty()) translatable.append(" ");
				translatable.append(s.substring(0, 1).toUpperCase()).append(s.substring(1));
			}
		}
		translationBuilder.add(regSupplier.get(), translatable.toString());
	}

	/**
	 * Title-cases the id like translateItem and adds ' (Solid)', so 'iron_oxide' becomes 'Iron
	 * Oxide (Solid)'; the builder takes the key from the item itself.
	 */
	private static void translateSolids(RegistrySupplier<class_1792> item, TranslationBuilder translationBuilder) {
		String name = item.getId().method_12832();
		String[] split = name.split("_");
		StringBuilder translatable = new StringBuilder();
		for (String s : split) {
			if (!s.isEmpty()) {
				if (!translatable.isEmpty()) translatable.append(" ");
				translatable.append(s.substring(0, 1).toUpperCase()).append(s.substring(1));
			}
		}
		translatable.append(" (Solid)");
		translationBuilder.add(item.get(), translatable.toString());
	}

	/**
	 * Capitalises the first letter of each underscore-separated word and keeps the case of the
	 * remaining letters, so 'hydrochloric_acid' becomes 'Hydrochloric Acid'.
	 */
	private static void translateItem(RegistrySupplier<class_1792> item, TranslationBuilder translationBuilder) {
		String name = item.getId().method_12832();
		String[] split = name.split("_");
		StringBuilder translatable = new StringBuilder();
		for (String s : split) {
			if (!s.isEmpty()) {
				if (!translatable.isEmpty()) translatable.append(" ");
				translatable.append(s.substring(0, 1).toUpperCase()).append(s.substring(1));
			}
		}
		// item.get() resolves the registered item, and the builder derives the translation key
		// from it, so the registries must be filled before this runs.
		translationBuilder.add(item.get(), translatable.toString());
	}
}
