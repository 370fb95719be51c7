/*
 * Renders SantaArmorItem armor through GeckoLib with a defaulted model whose resource locations
 * come from the "arrowevents:armor/santa_armor" path.
 */
package dev.fenrerio.arrow.events.renderers;

import dev.fenrerio.arrow.events.items.SantaArmorItem;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class SantaArmorRenderer extends GeoArmorRenderer<SantaArmorItem> {

	public SantaArmorRenderer() {
		super(new DefaultedItemGeoModel<>(class_2960.method_60655("arrowevents", "armor/santa_armor")));
	}

}
