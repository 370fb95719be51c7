/*
 * Mod entry point whose initializer only calls ZenItemRegistry.init(), forcing that class's static
 * fields to be created.
 */
package dev.fenrerio.arrow.project_zen;

import dev.fenrerio.arrow.project_zen.registries.ZenItemRegistry;

import net.fabricmc.api.ModInitializer;

public class Project_Zen implements ModInitializer {
	@Override
	public void onInitialize() {
		ZenItemRegistry.init();
	}
}
