// Stand-in for Minecraft's Player.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1796 cooldowns = new class_1796();

    protected class_1657(GameProfile profile) {
        super(profile.getId());
        this.profile = profile;
    }

    public GameProfile method_7334() {
        return profile;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }
}
