// Stand-in for GeckoLib's DefaultAnimations: the shared animation names.
package software.bernie.geckolib.constant;

import software.bernie.geckolib.animation.RawAnimation;

public final class DefaultAnimations {
    public static final RawAnimation IDLE = new RawAnimation("idle");

    private DefaultAnimations() {}
}
