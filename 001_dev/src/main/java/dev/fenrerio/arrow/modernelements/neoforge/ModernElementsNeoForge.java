/*
 * Wires the mod into NeoForge: the constructor subscribes lifecycle, client, capability and
 * payload listeners, then starts the shared mod code. Formula data moves from the server's formula
 * registry into a FormulaSyncPayload, which is sent on datapack sync. On the client, the payload
 * is loaded into that same registry. Each liquid and gas from LiquidsRegistry and GasesRegistry
 * gets a client render extension and a bucket fluid-handler capability.
 */
package dev.fenrerio.arrow.modernelements.neoforge;

import dev.architectury.registry.registries.DeferredRegister;
import dev.fenrerio.arrow.modernelements.ModernElements;
import dev.fenrerio.arrow.modernelements.neoforge.fluids.ChemFluidTypeExtension;
import dev.fenrerio.arrow.modernelements.network.FormulaSyncPayload;
import dev.fenrerio.arrow.modernelements.registries.GasesRegistry;
import dev.fenrerio.arrow.modernelements.registries.LiquidsRegistry;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("modernelements")
public final class ModernElementsNeoForge {
    /**
     * NeoForge passes in the mod event bus; the handlers registered on it only fire for this mod's
     * lifecycle events.
     */
    public ModernElementsNeoForge(IEventBus bus, ModContainer container) {
        bus.addListener(this::setup);
        bus.addListener(this::clientSetup);
        bus.addListener(this::registerClientExtensions);
        bus.addListener(this::registerCapabilities);
        bus.addListener(this::registerPayloads);

        // Datapack sync is a game event, not a mod lifecycle event, so it goes on the global
        // NeoForge bus.
        NeoForge.EVENT_BUS.addListener(this::onDatapackSync);

        // The shared init receives DeferredRegister::register as its way to submit registrations;
        // the handlers below read ModernElements.getInstance(), which this call makes ready.
        ModernElements.init(DeferredRegister::register);
    }

    private void onDatapackSync(net.neoforged.neoforge.event.OnDatapackSyncEvent event) {
        // Both formula maps are read when the sync fires, so a datapack reload sends the reloaded
        // data.
        FormulaSyncPayload payload = new FormulaSyncPayload(
                ModernElements.getInstance().getFormulaRegistry().getChemicalMap(),
                ModernElements.getInstance().getFormulaRegistry().getFluidChemicalMap()
        );

        // The event carries a single player when one joins; on a reload it carries none and every
        // online player is sent the same payload.
        if (event.getPlayer() != null) {
            event.getPlayer().connection.send(payload);
        } else {
            for (ServerPlayer player : event.getPlayerList().getPlayers()) {
                player.connection.send(payload);
            }
        }
    }

    private void setup(FMLCommonSetupEvent event) {
        // enqueueWork defers update() to the main thread, because common setup runs in parallel
        // with other mods.
        event.enqueueWork(() -> ModernElements.getInstance().update());
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("modernelements");
        registrar.playToClient(
                FormulaSyncPayload.TYPE,
                FormulaSyncPayload.CODEC,
                (payload, context) -> context.enqueueWork(() -> {
                    // Runs on the client main thread so the registry is not changed while the game
                    // reads it to draw tooltips.
                    ModernElements.getInstance().getFormulaRegistry().loadFormulaPayload(payload);
                })
        );
    }

    private void clientSetup(FMLClientSetupEvent event) {
        ModernElements.initClient();
    }

    public void registerClientExtensions(final net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent event) {
        // Each fluid type is registered with an extension built from its attributes, so tint and
        // textures come from those attributes.
        LiquidsRegistry.getAttributes().values().forEach(attr -> {
            event.registerFluidType(new ChemFluidTypeExtension(attr), attr.getSourceFluid().getFluidType());
        });

        GasesRegistry.getGasAttributes().values().forEach(attr -> {
            event.registerFluidType(new ChemFluidTypeExtension(attr), attr.getSourceFluid().getFluidType());
        });
    }

    public void registerCapabilities(final net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent event) {
        // Register bucket fluid handlers for all liquid and gas items
        LiquidsRegistry.getItems().values().forEach(bucket -> {
            // FluidBucketWrapper lets other code drain and fill each bucket through the standard
            // item fluid-handler capability.
            event.registerItem(
                    net.neoforged.neoforge.capabilities.Capabilities.FluidHandler.ITEM,
                    (stack, ctx) -> new net.neoforged.neoforge.fluids.capability.wrappers.FluidBucketWrapper(stack),
                    bucket.get()
            );
        });

        GasesRegistry.getItems().values().forEach(bucket -> {
            event.registerItem(
                    net.neoforged.neoforge.capabilities.Capabilities.FluidHandler.ITEM,
                    (stack, ctx) -> new net.neoforged.neoforge.fluids.capability.wrappers.FluidBucketWrapper(stack),
                    bucket.get()
            );
        });
    }
}
