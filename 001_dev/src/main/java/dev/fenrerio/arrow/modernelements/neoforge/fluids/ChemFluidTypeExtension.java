/*
 * Supplies client rendering data for one fluid type by forwarding its tint colour and its still
 * and flowing textures from the Architectury fluid attributes it was built with. Nothing is
 * cached, so each call reads the attributes again.
 */
package dev.fenrerio.arrow.modernelements.neoforge.fluids;

import dev.architectury.core.fluid.ArchitecturyFluidAttributes;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;

import org.jetbrains.annotations.NotNull;

public class ChemFluidTypeExtension implements IClientFluidTypeExtensions {

    private final ArchitecturyFluidAttributes attributes;

    public ChemFluidTypeExtension(ArchitecturyFluidAttributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public int getTintColor() {
        // Whatever colour the attributes hold is returned as is.
        return attributes.getColor();
    }

    @Override
    public @NotNull ResourceLocation getStillTexture() {
        return attributes.getSourceTexture();
    }

    @Override
    public @NotNull ResourceLocation getFlowingTexture() {
        return attributes.getFlowingTexture();
    }
}
