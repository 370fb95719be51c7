// Stand-in for NeoForge's FluidBucketWrapper: a bucket stack seen as a one-tank fluid handler holding a bucket's worth of its fluid.
package net.neoforged.neoforge.fluids.capability.wrappers;

import net.minecraft.class_1755;
import net.minecraft.class_1799;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

public class FluidBucketWrapper implements IFluidHandlerItem {
    protected final class_1799 container;

    public FluidBucketWrapper(class_1799 container) {
        this.container = container;
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        return new FluidStack(((class_1755) container.method_7909()).getFluid(), FluidType.BUCKET_VOLUME);
    }
}
