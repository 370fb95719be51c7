// Stand-in for NeoForge's FluidStack: a fluid and an amount, named by its fluid type.
package net.neoforged.neoforge.fluids;

import net.minecraft.class_2561;
import net.minecraft.class_3611;

public final class FluidStack {
    private final class_3611 fluid;
    private final int amount;

    public FluidStack(class_3611 fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public class_3611 getFluid() {
        return fluid;
    }

    public class_2561 getHoverName() {
        return fluid.getFluidType().getDescription(this);
    }

    @Override
    public String toString() {
        return amount + " " + fluid;
    }
}
