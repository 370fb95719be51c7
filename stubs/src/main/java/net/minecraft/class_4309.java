// Stand-in for Minecraft's SimpleJsonResourceReloadListener: reads data/<namespace>/<directory>/**.json of every data pack.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public abstract class class_4309 implements class_3302 {
    private static final Logger LOGGER = LoggerFactory.getLogger(class_4309.class);

    private final String directory;

    /**
     * The Gson goes unused here; the game's listener parses each file through it.
     */
    protected class_4309(Gson gson, String directory) {
        this.directory = directory;
    }

    /** prepare: each file's JSON by id "namespace:<path below the directory, without .json>"; a file that does not parse is skipped. */
    protected Map<class_2960, JsonElement> method_20731(class_3300 manager, class_3695 profiler) {
        Map<class_2960, JsonElement> jsons = new HashMap<>();
        manager.method_14488(directory, file -> file.method_12832().endsWith(".json")).forEach((file, resource) -> {
            String path = file.method_12832();
            class_2960 id = class_2960.method_60655(file.method_12836(), path.substring(directory.length() + 1, path.length() - ".json".length()));
            try (Reader reader = resource.method_43039()) {
                jsons.put(id, JsonParser.parseReader(reader));
            } catch (IOException | JsonParseException e) {
                LOGGER.error("Couldn't parse data file '{}' from '{}': {}", id, file, e.toString());
            }
        });
        return jsons;
    }

    /** apply. */
    protected abstract void method_18788(Map<class_2960, JsonElement> jsons, class_3300 manager, class_3695 profiler);

    @Override
    public void reload(class_3300 manager) {
        // Prepare and apply run here in one call on this thread; the game prepares off the main
        // thread.
        method_18788(method_20731(manager, class_3694.field_16280), manager, class_3694.field_16280);
    }
}
