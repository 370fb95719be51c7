// Stand-in for NeoForge's IClientFluidTypeExtensions (client): how a fluid type is drawn: its tint and its still and flowing textures.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.class_2960;

public interface IClientFluidTypeExtensions {
    int getTintColor();

    class_2960 getStillTexture();

    class_2960 getFlowingTexture();
}
