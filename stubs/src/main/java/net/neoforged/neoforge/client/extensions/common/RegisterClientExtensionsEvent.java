// Stand-in for NeoForge's RegisterClientExtensionsEvent (client): binds client extensions to fluid types.
package net.neoforged.neoforge.client.extensions.common;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.fluids.FluidType;

import java.util.HashMap;
import java.util.Map;

public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
    /** Each fluid type's client extension, as the client looks it up to draw the fluid. */
    public static final Map<FluidType, IClientFluidTypeExtensions> FLUID_TYPES = new HashMap<>();

    public void registerFluidType(IClientFluidTypeExtensions extensions, FluidType... fluidTypes) {
        for (FluidType type : fluidTypes) FLUID_TYPES.put(type, extensions);
    }
}
