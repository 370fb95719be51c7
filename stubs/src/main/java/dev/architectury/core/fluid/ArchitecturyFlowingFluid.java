// Stand-in for Architectury API's ArchitecturyFlowingFluid: a flowing fluid described by its attributes.
package dev.architectury.core.fluid;

import net.minecraft.class_3609;
import net.neoforged.neoforge.fluids.FluidType;

import java.util.HashMap;
import java.util.Map;

public abstract class ArchitecturyFlowingFluid extends class_3609 {
    private final ArchitecturyFluidAttributes attributes;

    protected ArchitecturyFlowingFluid(ArchitecturyFluidAttributes attributes) {
        this.attributes = attributes;
    }

    /** On NeoForge: one fluid type per attributes, shared by its source and flowing fluid, named by their translation key. */
    private static final Map<ArchitecturyFluidAttributes, FluidType> TYPES = new HashMap<>();

    @Override
    public FluidType getFluidType() {
        return TYPES.computeIfAbsent(attributes, a -> new FluidType(a.getTranslationKey(null)));
    }
}
