/*
 * Holds the mod id used for registry names, and the Arrow/Events folder under the loader's config
 * directory that holds event files.
 */
package dev.fenrerio.arrow.events.libs;

import java.io.File;

import net.fabricmc.loader.api.FabricLoader;

public class EventConstants {

    public static final String MODID = "arrowevents";

    public static final File eventDir = new File(FabricLoader.getInstance().getConfigDir().toFile(), "/Arrow/Events");

}
