package dev.fenrerio.arrow.modernelements.libs;

import com.mojang.logging.LogUtils;

import java.awt.Color;

import net.minecraft.class_2583;
import net.minecraft.class_3620;
import net.minecraft.class_5251;

import org.slf4j.Logger;

public class ColorUtils {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Generates a distinct color for an atomic number using HSV color space.
     * Uses golden angle (137.5°) for optimal color distribution.
     *
     * @param atomicNumber Atomic number of the element
     * @return RGB color value as integer
     */
    public static int getAtomicColor(int atomicNumber) {
        // For example, 3 gives 412.5 % 360 = 52.5°. Consecutive numbers land 137.5° apart, so
        // neighbours differ strongly. HSBtoRGB sets an opaque alpha byte.
        float hue = (atomicNumber * 137.5f) % 360;
        return Color.HSBtoRGB(hue / 360f, 0.85f, 0.9f);
    }

    /**
     * Generates a consistent color for a chemical formula string using HSV color space.
     * Uses formula hash and golden angle (137.5°) for visually distinct but consistent colors.
     *
     * @param formula Chemical formula as string
     * @return RGB color value as integer
     */
    public static int getCompoundColor(String formula) {
        int hash = formula.hashCode();
        // String.hashCode is fixed for a given string, so a formula always gets the same color.
        // Math.abs of Integer.MIN_VALUE stays negative, but the negative hue still maps, since
        // HSBtoRGB uses only the fraction of its hue.
        float hue = (Math.abs(hash) * 137.5f) % 360;
        return Color.HSBtoRGB(hue / 360f, 0.65f, 0.75f);
    }

    /**
     * Parses a String containing a hex code to an int to be used for item coloring
     */
    public static int parseHex(String hex) {
        // Null, empty and unparsable input all fall back to opaque white, 0xFFFFFFFF.
        if(hex == null || hex.isEmpty()) return 0xFFFFFFFF;

        try {
            hex = hex
                    .replace("#", "")
                    .replace("0x", "");
            // parseUnsignedInt accepts up to eight hex digits, so "FFFFFFFF" fits without
            // overflow.
            int color = Integer.parseUnsignedInt(hex, 16);
            // Six or fewer digits are read as RGB and made opaque, so "#FF0000" gives 0xFFFF0000.
            // Eight digits keep their own alpha, so "80FF0000" gives 0x80FF0000.
            if(hex.length() <= 6) color = color | 0xFF000000;
            return color;
        } catch (NumberFormatException e) {
            LOGGER.error(e.getMessage());
            return 0xFFFFFFFF;
        }
    }

    /**
     * Generates a color based on temperature
     * Hot: Transitions from White to Red, then toward Yellow
     * Cold: Transitions from White to Blue, then toward Purple
     */
    public static int getDynamicTempColor(float celsius) {
        int r = 0xFF;
        int g = 0xFF;
        int b = 0xFF;

        float absoluteZero = MEConstants.ABSOLUTE_ZERO;
        float superCoolTemp = -200f;
        float roomTemp = MEConstants.ROOM_TEMPERATURE;
        float superHeatTemp = 1000f;
        float highestHeatTemp = 4000f;

        // High temperatures: fade from white (25°C) to red (1000°C)
        if (celsius > roomTemp) {
            // For example, 512.5°C gives factor 0.5 and g = b = 128, which is 0xFF8080.
            if (celsius <= superHeatTemp) {
                // Room temp (25°C) to superHeatTemp (1000°C): fade to pure red
                float factor = Math.min(1.0f, (celsius - roomTemp) / (superHeatTemp - roomTemp));
                g = 255 - (int) (factor * 255);
                b = 255 - (int) (factor * 255);
            } else {
                // Above superHeatTemp (1000°C): fade from red toward yellow
                float factor = Math.min(1.0f, (celsius - superHeatTemp) / (highestHeatTemp - superHeatTemp));
                // For example, 2500°C gives factor 0.5, g = 127, and b raised to 20 by the clamp.
                g = (int) (factor * 255);
                b = 0;
            }
        }
        // Low temperatures: fade from white (25°C) to blue (superCoolTemp) and below
        else if (celsius < roomTemp) {
            if (celsius >= superCoolTemp) {
                // Room temp (25°C) to superCoolTemp (-200°C): fade to blue
                float factor = Math.min(1.0f, (roomTemp - celsius) / (roomTemp - superCoolTemp));
                r = 255 - (int) (factor * 255);
                g = 255 - (int) (factor * 255);
            } else {
                // Below superCoolTemp (-200°C): shift from blue toward purple
                float factor = (superCoolTemp - celsius) / (superCoolTemp - absoluteZero);
                // The factor reaches 1 at absolute zero, giving (255, 20, 255) after the clamp.
                // Exactly 25°C touches no branch and stays white.
                r = (int) (factor * 255);
                g = 0;
            }
        }

        // Clamp values a bit
        final int minColorVal = 20;
        // The floor of 20 keeps every channel from going fully dark.
        r = Math.max(minColorVal, r);
        g = Math.max(minColorVal, g);
        b = Math.max(minColorVal, b);

        // No alpha byte is set here, unlike the HSBtoRGB results above.
        return (r << 16) | (g << 8) | b;
    }

    /**
     * Gets the temperature color as a Style for rich text styling.
     *
     * @param celsius Temperature in Celsius.
     * @return Style colored for the temperature.
     */
    public static class_2583 getDynamicTempTextColor(float celsius) {
        return class_2583.field_24360.method_27703(class_5251.method_27717(getDynamicTempColor(celsius)));
    }


    /**
     * Maps an input RGB hex color int to the closest matching vanilla MapColor,
     * excluding NONE.
     * <p>
     * This method calculates the Euclidean distance between the color and each valid
     * MapColor to determine the nearest match in RGB space.
     *
     * @param hexInt RGB color as an int (0xRRGGBB)
     * @return The closest matching MapColor object
     */
    public static class_3620 mapColorOfHex(int hexInt) {
        // Extract RGB components from input hex color
        int r1 = (hexInt >> 16) & 0xFF; // Right shift by 16, then mask top 8 bits for red
        // The top byte of hexInt is never read, so ARGB values such as parseHex results give the
        // same match as plain RGB.
        int g1 = (hexInt >> 8) & 0xFF;  // Right shift by 8, then mask middle 8 bits for green
        int b1 = hexInt & 0xFF;         // Mask lowest 8 bits for blue

        class_3620 closestColor = class_3620.field_16008; // Default fallback color
        double minDistance = Double.MAX_VALUE; // Initialize minimum distance to max for comparison

        // Iterate through all possible MapColors by id (vanilla uses 64 indexed colors)
        for (int i = 0; i < 64; i++) {
            class_3620 current = class_3620.method_38479(i);

            // Skip the NONE color
            if (current.equals(class_3620.field_16008)) continue;

            // Extract RGB components from the current MapColor's packed int color
            int r2 = (current.field_16011 >> 16) & 0xFF;
            int g2 = (current.field_16011 >> 8) & 0xFF;
            int b2 = current.field_16011 & 0xFF;

            // Calculate Euclidean distance between input color and current MapColor
            double distance = Math.pow(r2 - r1, 2) + Math.pow(g2 - g1, 2) + Math.pow(b2 - b1, 2);

            // Update closestColor if this distance is the smallest found so far
            if (distance < minDistance) {
                // The squared distance is compared without a root, which keeps the same order.
                // Strict < keeps the lowest index on ties.
                minDistance = distance;
                closestColor = current;
            }
        }

        // Return the closest matching MapColor found in the palette
        return closestColor;
    }
}
