// Stand-in for GeckoLib's GeoRenderProvider: the renderers an item supplies on the client.
package software.bernie.geckolib.animatable.client;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public interface GeoRenderProvider {
    /** The renderer for the item worn as armour, or null when it has none. */
    default GeoArmorRenderer<?> getGeoArmorRenderer() {
        return null;
    }
}
