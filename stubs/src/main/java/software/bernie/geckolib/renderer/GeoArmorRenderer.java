// Stand-in for GeckoLib's GeoArmorRenderer: renders an armour item with its GeckoLib model (here nothing is drawn).
package software.bernie.geckolib.renderer;

import net.minecraft.class_1792;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class GeoArmorRenderer<T extends class_1792 & GeoItem> {
    private final DefaultedItemGeoModel<T> model;

    public GeoArmorRenderer(DefaultedItemGeoModel<T> model) {
        this.model = model;
    }

    public DefaultedItemGeoModel<T> getGeoModel() {
        return model;
    }
}
