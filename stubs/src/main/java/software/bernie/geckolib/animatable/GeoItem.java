// Stand-in for GeckoLib's GeoItem: an item GeckoLib animates; it registers its controllers and may hand GeckoLib its renderers.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public interface GeoItem {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    /** Called on the client: the item hands its render provider to the consumer. */
    default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
    }
}
