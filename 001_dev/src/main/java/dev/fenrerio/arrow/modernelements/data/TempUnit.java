/*
 * Converts a Celsius value into one of three units and formats it with that unit's suffix.
 */
package dev.fenrerio.arrow.modernelements.data;

public enum TempUnit {
    CELSIUS("°C"),
    FAHRENHEIT("°F"),
    KELVIN("K");

    private final String suffix;

    TempUnit(String suffix) {
        this.suffix = suffix;
    }

    public String format(float celsius) {
        float converted = switch (this) {
            case CELSIUS -> celsius;
            case FAHRENHEIT -> celsius * 1.8f + 32f;
            case KELVIN -> celsius + 273.15f;
        };
        // Formats with one decimal place in the default locale, e.g. FAHRENHEIT of 20 gives
        // 68.0°F.
        return String.format("%.1f%s", converted, suffix);
    }
}
