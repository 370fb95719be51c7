// Stand-in for GeckoLib's AnimatableInstanceCache: holds an animatable's manager, made on first use.
package software.bernie.geckolib.animatable.instance;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animation.AnimatableManager;

public class AnimatableInstanceCache {
    private final GeoItem animatable;
    private AnimatableManager manager;

    public AnimatableInstanceCache(GeoItem animatable) {
        this.animatable = animatable;
    }

    public AnimatableManager getManager() {
        if (manager == null) manager = new AnimatableManager(animatable);
        return manager;
    }
}
