// Stand-in for Fabric API's FluidRenderHandlerRegistry (client): each fluid's render handler.
package net.fabricmc.fabric.api.client.render.fluid.v1;

import net.minecraft.class_3611;

import java.util.HashMap;
import java.util.Map;

public final class FluidRenderHandlerRegistry {
    public static final FluidRenderHandlerRegistry INSTANCE = new FluidRenderHandlerRegistry();

    private final Map<class_3611, FluidRenderHandler> handlers = new HashMap<>();

    private FluidRenderHandlerRegistry() {}

    public void register(class_3611 fluid, FluidRenderHandler handler) {
        handlers.put(fluid, handler);
    }

    public FluidRenderHandler get(class_3611 fluid) {
        return handlers.get(fluid);
    }

    /** Every fluid's handler; the host's client hands them the block atlas when its resources load. */
    public Map<class_3611, FluidRenderHandler> handlers() {
        return handlers;
    }
}
