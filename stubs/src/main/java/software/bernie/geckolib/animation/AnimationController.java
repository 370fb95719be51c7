// Stand-in for GeckoLib's AnimationController: each tick asks its handler which animation to play.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoItem;

public class AnimationController<T extends GeoItem> {
    private final AnimationStateHandler<T> handler;
    private RawAnimation animation;

    public AnimationController(T animatable, int transitionTicks, AnimationStateHandler<T> handler) {
        this.handler = handler;
    }

    public void setAnimation(RawAnimation animation) {
        this.animation = animation;
    }

    /** One tick: the handler's answer, after which getCurrentAnimation is what it asked for (null if it stopped). */
    public PlayState process() {
        PlayState state = handler.handle(new AnimationState<>(this));
        if (state == PlayState.STOP) animation = null;
        return state;
    }

    public RawAnimation getCurrentAnimation() {
        return animation;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<T extends GeoItem> {
        PlayState handle(AnimationState<T> state);
    }
}
