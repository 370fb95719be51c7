package dev.fenrerio.arrow.modernelements.libs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;

import net.minecraft.class_2960;

public class MEConstants {
    public static final String MOD_ID = "modernelements";

    /**
     * This is a relative path, so it resolves against the process working directory.
     */
    public static final File chemDir = new File("data/modernlements/chemicals/");
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    // Temperature Threshold Constants
    public static final float ABSOLUTE_ZERO = -273.15f;
    public static final float ROOM_TEMPERATURE = 25f;
    /**
     * STP_TEMP is the same 0°C as WATER_FREEZING.
     */
    public static final float STP_TEMP = 0.0f;

    // Common Reaction Temps
    public static final float WATER_FREEZING = 0f;
    public static final float WATER_BOILING = 100f;
    public static final float BODY_TEMPERATURE = 37f;
    public static final float LAVA_TEMP_MIN = 700f;
    public static final float DRY_ICE_SUBLIMATION = -78.5f;
    public static final float LIQUID_NITROGEN = -195.79f;
    public static final float LIQUID_HELIUM = -268.93f;
    public static final float IRON_MELTING = 1538f;
    /**
     * For example, makeID("iron") gives "modernelements:iron".
     */
    public static String makeID(String id) {
        return MOD_ID + ":" + id;
    }

    public static class_2960 makeResourceLocation(String id) {
        return class_2960.method_60655(MOD_ID, id);
    }

    /**
     * Checks if a substance is considered cryogenic based on its boiling point.
     * @param boilingPointCelsius Boiling point in Celsius
     * @return true if the substance is cryogenic (stored as liquid at very low temperatures)
     */
    public static boolean isCryogenic(float boilingPointCelsius) {
        // The bound is inclusive at -150°C. LIQUID_NITROGEN at -195.79 counts as cryogenic;
        // DRY_ICE_SUBLIMATION at -78.5 does not.
        return boilingPointCelsius <= -150f;
    }

    /**
     * Checks if a substance is volatile (should not be stored in liquid form at room temperature).
     * @param boilingPointCelsius Boiling point in Celsius
     * @return true if the substance is volatile
     */
    public static boolean isVolatile(float boilingPointCelsius) {
        // The bound is inclusive, so a boiling point of exactly 25°C counts as volatile.
        return boilingPointCelsius <= ROOM_TEMPERATURE;
    }

}
