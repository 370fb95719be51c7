/*
 * Fabric client entry point whose startup hook runs no code.
 */
package dev.fenrerio.arrow.events.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Restricts this class to the client environment.
 */
@Environment(EnvType.CLIENT)
public class ArrowEventsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
