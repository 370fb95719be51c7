/*
 * Sets up the client: after the shared client init, it attaches a ChemicalRenderHandler to each
 * gas's source and flowing fluid and registers the receiver that loads formula data sent by the
 * server.
 */
package dev.fenrerio.arrow.modernelements.fabric.client;

import dev.architectury.core.fluid.ArchitecturyFluidAttributes;
import dev.architectury.networking.NetworkManager;
import dev.fenrerio.arrow.modernelements.ModernElements;
import dev.fenrerio.arrow.modernelements.network.FormulaSyncPayload;
import dev.fenrerio.arrow.modernelements.registries.GasesRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;

public final class ModernelementsFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // This entrypoint is suitable for setting up client-specific logic, such as rendering.

        ModernElements.initClient();

        GasesRegistry.getGasAttributes().forEach(this::register);

        NetworkManager.registerReceiver(
            NetworkManager.s2c(), FormulaSyncPayload.TYPE, FormulaSyncPayload.CODEC,
            (payload, context) -> context.queue(() -> ModernElements.getInstance().getFormulaRegistry().loadFormulaPayload(payload))
        );
    }

    private void register(String id, ArchitecturyFluidAttributes attributes) {
        // One handler serves both the source and flowing fluid, so both share the sprites loaded
        // on texture reload.
        ChemicalRenderHandler handler = new ChemicalRenderHandler(attributes);

        FluidRenderHandlerRegistry.INSTANCE.register(attributes.getSourceFluid(), handler);
        FluidRenderHandlerRegistry.INSTANCE.register(attributes.getFlowingFluid(), handler);
    }
}
