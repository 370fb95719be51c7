// Stand-in for GeckoLib's DefaultedItemGeoModel: model, texture and animation locations derived from one asset path.
package software.bernie.geckolib.model;

import net.minecraft.class_1792;
import net.minecraft.class_2960;

import software.bernie.geckolib.animatable.GeoItem;

public class DefaultedItemGeoModel<T extends class_1792 & GeoItem> {
    private final class_2960 assetPath;

    public DefaultedItemGeoModel(class_2960 assetPath) {
        this.assetPath = assetPath;
    }

    public class_2960 getModelResource() {
        return location("geo/item/", ".geo.json");
    }

    public class_2960 getTextureResource() {
        return location("textures/item/", ".png");
    }

    public class_2960 getAnimationResource() {
        return location("animations/item/", ".animation.json");
    }

    private class_2960 location(String folder, String extension) {
        return class_2960.method_60655(assetPath.method_12836(), folder + assetPath.method_12832() + extension);
    }
}
