/*
 * For each chemical definition passed to registerGas, queues a source gas, a flowing gas, a bucket
 * item and a block in the "modernelements" namespace. The returned suppliers are kept in maps
 * keyed by the definition's name. init must give the four deferred registers to a ModRegistrar so
 * the queued entries are actually registered. The attributes object looks up its item, fluids and
 * block through those name maps when asked. So it works only after registerGas has stored the name
 * and the suppliers have been filled.
 */
package dev.fenrerio.arrow.modernelements.registries;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.arrow.modernelements.blocks.GasBlock;
import dev.fenrerio.arrow.modernelements.data.ChemicalGasAttributes;
import dev.fenrerio.arrow.modernelements.data.IChemicalDefinition;
import dev.fenrerio.arrow.modernelements.data.ModRegistrar;
import dev.fenrerio.arrow.modernelements.fluids.ChemicalGas;
import dev.fenrerio.arrow.modernelements.items.ChemicalGasBucketItem;
import dev.fenrerio.arrow.modernelements.libs.ColorUtils;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1755;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_3611;
import net.minecraft.class_3619;
import net.minecraft.class_4970;
import net.minecraft.class_7924;

public class GasesRegistry {
	/**
	 * The source and flowing gases are kept in two separate registers, even though both target the
	 * same registry key.
	 */
	private static final DeferredRegister<class_3611> GASES = DeferredRegister.create("modernelements", class_7924.field_41270);
	private static final DeferredRegister<class_3611> FLOWING_GASES = DeferredRegister.create("modernelements", class_7924.field_41270);
	private static final DeferredRegister<class_1792> GAS_BUCKETS = DeferredRegister.create("modernelements", class_7924.field_41197);
	private static final DeferredRegister<class_2248> GAS_BLOCKS = DeferredRegister.create("modernelements", class_7924.field_41254);

	private static final Map<String, RegistrySupplier<class_3611>> GASES_BY_NAME = new HashMap<>();
	private static final Map<String, RegistrySupplier<class_3611>> FLOWING_GASES_BY_NAME = new HashMap<>();
	private static final Map<String, RegistrySupplier<class_1792>> ITEMS_BY_NAME = new HashMap<>();
	private static final Map<String, RegistrySupplier<class_2248>> BLOCKS_BY_NAME = new HashMap<>();
	private static final Map<String, ChemicalGasAttributes> GAS_ATTRIBUTES_BY_NAME = new HashMap<>();

	public static void init(ModRegistrar registrar) {
		registrar.register(GASES);
		registrar.register(FLOWING_GASES);
		registrar.register(GAS_BUCKETS);
		registrar.register(GAS_BLOCKS);
	}

	/**
	 * For the name "hydrogen" the paths are "hydrogen_gas", "hydrogen_gas_flowing" and
	 * "hydrogen_gas_bucket". The block also uses "hydrogen_gas", but in the block registry.
	 * Registering the same name twice overwrites every map entry for it.
	 */
	public static void registerGas(IChemicalDefinition definition) {
		String id = definition.getName();

		// Built fresh on each call and stored before any supplier exists. Both gas constructors
		// and the block color read this same object.
		ChemicalGasAttributes attributes = getAttributes(definition);
		GAS_ATTRIBUTES_BY_NAME.put(id, attributes);

		RegistrySupplier<class_3611> source = GASES.register(id + "_gas", () -> new ChemicalGas.Source(attributes));
		RegistrySupplier<class_3611> flowing = FLOWING_GASES.register(id + "_gas_flowing", () -> new ChemicalGas.Flowing(attributes));

		GASES_BY_NAME.put(id, source);
		FLOWING_GASES_BY_NAME.put(id, flowing);

		// source.get() runs inside the bucket's factory, so the source gas supplier must already
		// be filled when the bucket is built.
		ITEMS_BY_NAME.put(id, GAS_BUCKETS.register(id + "_gas_bucket", () -> new ChemicalGasBucketItem(source.get(), new class_1792.class_1793().method_7889(1), definition)));

		// The cast holds because the flowing supplier above always builds a ChemicalGas.Flowing.
		// The map color comes from the attributes' hex color through ColorUtils.mapColorOfHex.
		BLOCKS_BY_NAME.put(id, GAS_BLOCKS.register(id + "_gas", () -> new GasBlock((ChemicalGas.Flowing) flowing.get(), class_4970.class_2251.method_9637().method_31710(ColorUtils.mapColorOfHex(attributes.getColor())).method_9634().method_51371().method_9632(100.0F).method_50012(class_3619.field_15971).method_42327())));
	}

	/**
	 * Returns null for a name that registerGas never saw.
	 */
	public static RegistrySupplier<class_3611> getFluid(String name) {
		return GASES_BY_NAME.get(name);
	}

	public static RegistrySupplier<class_3611> getFlowingFluid(String name) {
		return FLOWING_GASES_BY_NAME.get(name);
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

	public static Map<String, RegistrySupplier<class_3611>> getGases() {
		return GASES_BY_NAME;
	}
	public static Map<String, RegistrySupplier<class_3611>> getFlowingGases() {
		return FLOWING_GASES_BY_NAME;
	}
	public static Map<String, RegistrySupplier<class_2248>> getBlocks() {
		return BLOCKS_BY_NAME;
	}

	public static Map<String, ChemicalGasAttributes> getGasAttributes() {
		return GAS_ATTRIBUTES_BY_NAME;
	}

	/**
	 * Each supplier looks up its map by name only when called. Calling one for a name not yet
	 * registered gets null from the map and throws a NullPointerException.
	 */
	private static ChemicalGasAttributes getAttributes(IChemicalDefinition definition) {
		String id = definition.getName();
		return new ChemicalGasAttributes(definition,
				() -> (class_1755) getItem(id).get(),
				() -> getFluid(id).get(),
				() -> getFlowingFluid(id).get(),
				() -> (GasBlock) getBlock(id).get());
	}
}
