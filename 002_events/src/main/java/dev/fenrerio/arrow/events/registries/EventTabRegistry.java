/*
 * Builds a Fabric item group with EventItemRegistry.SANTA_HAT as its icon, and when init is called
 * registers it under the "arrowevents:item_group" key and adds SANTA_HAT to its entries. The
 * static fields are created when the class loads, before init runs.
 */
package dev.fenrerio.arrow.events.registries;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public class EventTabRegistry {

	public static final class_5321<class_1761> EVENT_GROUP_KEY = class_5321.method_29179(class_7923.field_44687.method_30517(),
			class_2960.method_60655("arrowevents", "item_group"));

	/**
	 * The icon is passed as a supplier, so SANTA_HAT is read when the supplier runs, not while
	 * this field is built.
	 */
	public static final class_1761 ITEM_TAB = FabricItemGroup
			.builder().method_47320(() -> new class_1799(EventItemRegistry.SANTA_HAT))
			.method_47321(class_2561.method_43471("itemGroup.arrowevents")).method_47324();

	public static void init() {

		class_2378.method_39197(class_7923.field_44687, EVENT_GROUP_KEY, ITEM_TAB);

		ItemGroupEvents.modifyEntriesEvent(EVENT_GROUP_KEY)
				.register(itemGroup -> itemGroup.method_45421(EventItemRegistry.SANTA_HAT));
	}
}
