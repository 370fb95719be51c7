// Stand-in for Minecraft's TextureAtlasSprite (client): one texture of an atlas.
package net.minecraft;

public record class_1058(class_2960 id) {
}
