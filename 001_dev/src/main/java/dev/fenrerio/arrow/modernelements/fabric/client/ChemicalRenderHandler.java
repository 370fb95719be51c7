/*
 * Renders the mod's chemical fluids: the tint comes from the fluid attributes, and the source and
 * flowing sprites are looked up in the texture atlas each time textures reload.
 */
package dev.fenrerio.arrow.modernelements.fabric.client;

import dev.architectury.core.fluid.ArchitecturyFluidAttributes;

import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandler;
import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_3610;

import org.jetbrains.annotations.Nullable;

public class ChemicalRenderHandler implements FluidRenderHandler {

    /**
     * Index 0 holds the source sprite and index 1 the flowing one. Both stay null until
     * reloadTextures runs. The same array is returned on every call, so a reload takes effect
     * without registering the handler again.
     */
    private final class_1058[] sprites = new class_1058[2];
    private final ArchitecturyFluidAttributes attributes;

    public ChemicalRenderHandler(ArchitecturyFluidAttributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public class_1058[] getFluidSprites(@Nullable class_1920 view, @Nullable class_2338 pos, class_3610 state) {
        return sprites;
    }

    @Override
    public int getFluidColor(@Nullable class_1920 view, @Nullable class_2338 pos, class_3610 state) {
        // The colour does not depend on view, position or state, so every block of the fluid gets
        // the same tint.
        return this.attributes.getColor();
    }

    @Override
    public void reloadTextures(class_1059 textureAtlas) {
        this.sprites[0] = textureAtlas.method_4608(this.attributes.getSourceTexture());
        this.sprites[1] = textureAtlas.method_4608(this.attributes.getFlowingTexture());
    }

}
