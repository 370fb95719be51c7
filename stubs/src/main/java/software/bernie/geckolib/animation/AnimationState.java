// Stand-in for GeckoLib's AnimationState: what a controller's handler is given each tick.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoItem;

public record AnimationState<T extends GeoItem>(AnimationController<T> getController) {
}
