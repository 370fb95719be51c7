// Stand-in for Architectury API's ArchitecturyFlowingFluid: a flowing fluid described by its attributes.
package dev.architectury.core.fluid;

import net.minecraft.class_3609;

public abstract class ArchitecturyFlowingFluid extends class_3609 {
    private final ArchitecturyFluidAttributes attributes;

    protected ArchitecturyFlowingFluid(ArchitecturyFluidAttributes attributes) {
        this.attributes = attributes;
    }
}
