package dev.fenrerio.arrow.events.items;

import dev.fenrerio.arrow.events.registries.EventArmorMaterialsRegistry;
import dev.fenrerio.arrow.events.renderers.SantaArmorRenderer;

import java.util.function.Consumer;

import net.minecraft.class_1738;
import net.minecraft.class_1792;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Santa armor piece of the cosmetic santa material; GeckoLib renders it with SantaArmorRenderer.
 */
public class SantaArmorItem extends GeoArmorItem {

    public SantaArmorItem(class_1738.class_8051 type) {
        super(EventArmorMaterialsRegistry.SANTA_ARMOR_MATERIAL, type, new class_1792.class_1793().method_7889(1));
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            // Made on first use, so the client-only renderer is never built on a server.
            private SantaArmorRenderer renderer;

            @Override
            public GeoArmorRenderer<?> getGeoArmorRenderer() {
                if (this.renderer == null) this.renderer = new SantaArmorRenderer();
                return this.renderer;
            }
        });
    }
}
