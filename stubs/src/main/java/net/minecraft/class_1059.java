// Stand-in for Minecraft's TextureAtlas (client): the block atlas, holding the block textures the game and the mods ship.
package net.minecraft;

import java.util.Set;

public class class_1059 {
    /** The sprite handed out for a texture the atlas does not hold. */
    public static final class_2960 MISSING = class_2960.method_60656("missingno");
    /** The game's own textures the mods name (the game's assets are not on the class path here). */
    private static final Set<class_2960> GAME_TEXTURES = Set.of(class_2960.method_60656("block/water_still"), class_2960.method_60656("block/water_flow"));

    /** getSprite: the sprite of assets/<namespace>/textures/<path>.png, or the missing sprite. */
    public class_1058 method_4608(class_2960 id) {
        boolean held = GAME_TEXTURES.contains(id) || class_1059.class.getClassLoader()
                .getResource("assets/" + id.method_12836() + "/textures/" + id.method_12832() + ".png") != null;
        return new class_1058(held ? id : MISSING);
    }
}
