/*
 * Starts the common side on Fabric by initialising the shared mod core and then keeping client
 * formula data current: the formula registry is sent to each player on join and to every online
 * player after a data pack reload.
 */
package dev.fenrerio.arrow.modernelements.fabric;

import dev.architectury.networking.NetworkManager;
import dev.architectury.platform.Platform;
import dev.architectury.registry.registries.DeferredRegister;
import dev.fenrerio.arrow.modernelements.ModernElements;
import dev.fenrerio.arrow.modernelements.network.FormulaSyncPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

public final class ModernelementsFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // This code runs as soon as Minecraft is in a mod-load-ready state.
        ModernElements.init(DeferredRegister::register);
        // update works on the instance that init creates, so init must run first.
        ModernElements.getInstance().update();

        // The sync payload type is registered here only in a server environment; on a client, the
        // client entrypoint passes the same type and codec when it registers its receiver.
        if (Platform.getEnv() == EnvType.SERVER) {
            NetworkManager.registerS2CPayloadType(FormulaSyncPayload.TYPE, FormulaSyncPayload.CODEC);
        }
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ModernElements.getInstance().getFormulaRegistry().syncToPlayer(handler.method_32311());
        });

        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, resourceManager, success) -> {
            // Resync runs after every reload whether it succeeded or not, so players get whatever
            // the registry holds afterwards.
            server.method_3760().method_14571().forEach(player -> {
                ModernElements.getInstance().getFormulaRegistry().syncToPlayer(player);
            });
        });
    }
}
