package dev.fenrerio.arrow.modernelements.config;

import com.google.gson.JsonParseException;
import com.mojang.logging.LogUtils;

import dev.fenrerio.arrow.modernelements.data.TempUnit;
import dev.fenrerio.arrow.modernelements.libs.MEConstants;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.slf4j.Logger;

/**
 * Client options, kept in one JSON file in the config folder. The fields hold the defaults until
 * init reads the file; a missing file is written with the current values.
 */
public class MEClientConfig {

    private static final Logger LOGGER = LogUtils.getLogger();

    public static boolean colorfulChemicals = false;
    public static boolean advancedTooltip = false;
    public static TempUnit selectedUnit = TempUnit.CELSIUS;

    public static void init(Path configFolder) {
        Path file = configFolder.resolve(MEConstants.MOD_ID + "-client.json");
        try {
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    Values values = MEConstants.GSON.fromJson(reader, Values.class);
                    colorfulChemicals = values.colorfulChemicals;
                    advancedTooltip = values.advancedTooltip;
                    selectedUnit = values.selectedUnit;
                }
            } else {
                Files.createDirectories(configFolder);
                Files.writeString(file, MEConstants.GSON.toJson(new Values()));
            }
        } catch (IOException | JsonParseException e) {
            LOGGER.error("ModernElements: Could not read the client config {}", file, e);
        }
    }

    /**
     * The file's shape; a key missing from the file keeps the current value.
     */
    private static class Values {
        boolean colorfulChemicals = MEClientConfig.colorfulChemicals;
        boolean advancedTooltip = MEClientConfig.advancedTooltip;
        TempUnit selectedUnit = MEClientConfig.selectedUnit;
    }
}
