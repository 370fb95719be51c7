// Stand-in for GeckoLib's AnimatableManager: the controllers an animatable registered.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib.animatable.GeoItem;

public class AnimatableManager {
    private final List<AnimationController<?>> controllers = new ArrayList<>();

    public AnimatableManager(GeoItem animatable) {
        animatable.registerControllers(new ControllerRegistrar(controllers));
    }

    public List<AnimationController<?>> getControllers() {
        return controllers;
    }

    /** What registerControllers adds its controllers to. */
    public record ControllerRegistrar(List<AnimationController<?>> controllers) {
        /**
         * Takes one controller per call, whereas GeckoLib's add takes any number of controllers at
         * once.
         */
        public ControllerRegistrar add(AnimationController<?> controller) {
            controllers.add(controller);
            return this;
        }
    }
}
