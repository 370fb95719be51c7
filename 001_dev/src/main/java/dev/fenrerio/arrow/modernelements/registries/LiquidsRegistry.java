/*
 * Follows the same plan as the gas registry, but for liquids. registerFluid queues a source fluid,
 * a flowing fluid, a bucket and a class_2404 block for each definition, and keeps their suppliers
 * by the definition's name. init must pass the four deferred registers to a ModRegistrar. The
 * attributes objects find their item, fluids and block through the name maps when called. Unlike
 * the gas side, attributes are cached per name.
 */
package dev.fenrerio.arrow.modernelements.registries;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.arrow.modernelements.data.ChemicalFluidAttributes;
import dev.fenrerio.arrow.modernelements.data.IChemicalDefinition;
import dev.fenrerio.arrow.modernelements.data.ModRegistrar;
import dev.fenrerio.arrow.modernelements.fluids.ChemicalFluid;
import dev.fenrerio.arrow.modernelements.items.ChemicalBucketItem;
import dev.fenrerio.arrow.modernelements.libs.ColorUtils;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1755;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2404;
import net.minecraft.class_3611;
import net.minecraft.class_3619;
import net.minecraft.class_4970;
import net.minecraft.class_7924;

public class LiquidsRegistry {
	/**
	 * The source and flowing fluids use separate registers that target the same registry key.
	 */
	private static final DeferredRegister<class_3611> FLUIDS = DeferredRegister.create("modernelements", class_7924.field_41270);
	private static final DeferredRegister<class_3611> FLOWING_FLUIDS = DeferredRegister.create("modernelements", class_7924.field_41270);
	private static final DeferredRegister<class_1792> FLUID_BUCKETS = DeferredRegister.create("modernelements", class_7924.field_41197);
	private static final DeferredRegister<class_2248> FLUID_BLOCKS = DeferredRegister.create("modernelements", class_7924.field_41254);

	private static final Map<String, RegistrySupplier<class_3611>> FLUIDS_BY_NAME = new HashMap<>();
	private static final Map<String, RegistrySupplier<class_3611>> FLOWING_FLUIDS_BY_NAME = new HashMap<>();
	private static final Map<String, RegistrySupplier<class_1792>> ITEMS_BY_NAME = new HashMap<>();
	private static final Map<String, RegistrySupplier<class_2248>> BLOCKS_BY_NAME = new HashMap<>();
	private static final Map<String, ChemicalFluidAttributes> ATTRIBUTES_BY_NAME = new HashMap<>();

	public static void init(ModRegistrar registrar) {
		registrar.register(FLUIDS);
		registrar.register(FLOWING_FLUIDS);
		registrar.register(FLUID_BUCKETS);
		registrar.register(FLUID_BLOCKS);
	}

	/**
	 * For the name "ethanol" the paths are "ethanol_fluid", "ethanol_fluid_flowing" and
	 * "ethanol_fluid_bucket". The block reuses "ethanol_fluid" in the block registry.
	 */
	public static void registerFluid(IChemicalDefinition definition) {
		String id = definition.getName();

		// Fills ATTRIBUTES_BY_NAME as a side effect. A repeated name gets back the first
		// attributes object, along with the definition it was built from.
		ChemicalFluidAttributes attributes = getAttributes(definition);

		RegistrySupplier<class_3611> source = FLUIDS.register(id + "_fluid", () -> new ChemicalFluid.Source(attributes));
		RegistrySupplier<class_3611> flowing = FLOWING_FLUIDS.register(id + "_fluid_flowing", () -> new ChemicalFluid.Flowing(attributes));

		FLUIDS_BY_NAME.put(id, source);
		FLOWING_FLUIDS_BY_NAME.put(id, flowing);

		// The bucket factory calls source.get(), so the source fluid must already be built when
		// the bucket is created.
		ITEMS_BY_NAME.put(id, FLUID_BUCKETS.register(id + "_fluid_bucket", () -> new ChemicalBucketItem(source.get(), new class_1792.class_1793().method_7889(1), definition)));

		// The cast holds because the flowing supplier builds a ChemicalFluid.Flowing. The chain
		// adds method_51177 compared with the gas block.
		BLOCKS_BY_NAME.put(id, FLUID_BLOCKS.register(id + "_fluid", () -> new class_2404((ChemicalFluid.Flowing) flowing.get(), class_4970.class_2251.method_9637().method_31710(ColorUtils.mapColorOfHex(attributes.getColor())).method_9634().method_51371().method_9632(100.0F).method_50012(class_3619.field_15971).method_42327().method_51177())));
	}

	/**
	 * Returns null for names that were never registered.
	 */
	public static RegistrySupplier<class_3611> getFluid(String name) {
		return FLUIDS_BY_NAME.get(name);
	}

	public static RegistrySupplier<class_3611> getFlowingFluid(String name) {
		return FLOWING_FLUIDS_BY_NAME.get(name);
	}

	public static RegistrySupplier<class_1792> getItem(String name) {
		return ITEMS_BY_NAME.get(name);
	}

	public static RegistrySupplier<class_2248> getBlock(String name) {
		return BLOCKS_BY_NAME.get(name);
	}

	public static Map<String, RegistrySupplier<class_1792>> getItems() {
		return ITEMS_BY_NAME;
	}

	public static Map<String, RegistrySupplier<class_3611>> getFluids() {
		return FLUIDS_BY_NAME;
	}
	public static Map<String, RegistrySupplier<class_3611>> getFlowingFluids() {
		return FLOWING_FLUIDS_BY_NAME;
	}
	public static Map<String, RegistrySupplier<class_2248>> getBlocks() {
		return BLOCKS_BY_NAME;
	}

	/**
	 * The only public way to read the attribute cache. It returns the live map.
	 */
	public static Map<String, ChemicalFluidAttributes> getAttributes() {
		return ATTRIBUTES_BY_NAME;
	}

	/**
	 * computeIfAbsent builds at most one attributes object per name. Its suppliers look up the
	 * name maps when called and throw if the name has no entry yet.
	 */
	private static ChemicalFluidAttributes getAttributes(IChemicalDefinition definition) {
		return ATTRIBUTES_BY_NAME.computeIfAbsent(definition.getName(),
				(id) -> new ChemicalFluidAttributes(definition,
						() -> (class_1755) getItem(id).get(),
						() -> getFluid(id).get(),
						() -> getFlowingFluid(id).get(),
						() -> (class_2404) getBlock(id).get()));
	}
}
