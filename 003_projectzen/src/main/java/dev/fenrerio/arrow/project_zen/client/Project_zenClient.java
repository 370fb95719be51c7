/*
 * Client-only initializer, limited by the Environment annotation to client runs; its hook is
 * empty, so no client-side setup happens here.
 */
package dev.fenrerio.arrow.project_zen.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Project_zenClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
