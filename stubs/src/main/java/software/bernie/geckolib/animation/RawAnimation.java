// Stand-in for GeckoLib's RawAnimation: an animation by the name it has in the animation file, looped.
package software.bernie.geckolib.animation;

public record RawAnimation(String name) {
    @Override
    public String toString() {
        return name;
    }
}
