// Stand-in for NeoForge's IFluidHandlerItem (with IFluidHandler's getFluidInTank): the fluid an item holds.
package net.neoforged.neoforge.fluids.capability;

import net.neoforged.neoforge.fluids.FluidStack;

public interface IFluidHandlerItem {
    FluidStack getFluidInTank(int tank);
}
