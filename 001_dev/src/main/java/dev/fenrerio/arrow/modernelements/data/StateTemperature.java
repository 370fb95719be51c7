package dev.fenrerio.arrow.modernelements.data;

public record StateTemperature(float temp, String unit) {
    /**
     * Room temperature is 25 with an empty unit string.
     */
    public static final StateTemperature ROOM_TEMP = new StateTemperature(25.0f, "");
}
