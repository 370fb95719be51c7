// Stand-in for Architectury API's FluidStack: a fluid and an amount.
package dev.architectury.fluid;

import net.minecraft.class_3611;

public final class FluidStack {
    private final class_3611 fluid;
    private final long amount;

    private FluidStack(class_3611 fluid, long amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public static FluidStack create(class_3611 fluid, long amount) {
        return new FluidStack(fluid, amount);
    }

    public boolean isEmpty() {
        // Empty here means a null fluid; Architectury's FluidStack checks for the game's empty
        // fluid.
        return fluid == null || amount <= 0;
    }

    public class_3611 getFluid() {
        return fluid;
    }

    public long getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return amount + " " + fluid;
    }
}
