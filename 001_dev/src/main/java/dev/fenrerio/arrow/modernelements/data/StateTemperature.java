/*
 * Pairs a temperature value with a unit label; ROOM_TEMP uses the shared room-temperature
 * constant.
 */
package dev.fenrerio.arrow.modernelements.data;

import dev.fenrerio.arrow.modernelements.libs.MEConstants;

public record StateTemperature(float temp, String unit) {
    public static final StateTemperature ROOM_TEMP = new StateTemperature(MEConstants.ROOM_TEMPERATURE, "");
}
