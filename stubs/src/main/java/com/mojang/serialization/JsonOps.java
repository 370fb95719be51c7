// Stand-in for DataFixerUpper's JsonOps (com.mojang:datafixerupper): values as gson JsonElements.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {}

    public JsonElement createString(String value) {
        return new JsonPrimitive(value);
    }

    public JsonElement createNumeric(Number value) {
        return new JsonPrimitive(value);
    }

    public JsonElement createBoolean(boolean value) {
        return new JsonPrimitive(value);
    }

    public JsonElement createList(List<JsonElement> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    public JsonElement createMap(Map<String, JsonElement> entries) {
        JsonObject object = new JsonObject();
        entries.forEach(object::add);
        return object;
    }

    public DataResult<String> getStringValue(JsonElement input) {
        return input instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : DataResult.error(() -> "Not a string: " + input);
    }

    /**
     * Only JSON numbers are accepted here. DataFixerUpper's JsonOps also reads a JSON boolean as a
     * number, giving 1 for true and 0 for false.
     */
    public DataResult<Number> getNumberValue(JsonElement input) {
        return input instanceof JsonPrimitive p && p.isNumber() ? DataResult.success(p.getAsNumber()) : DataResult.error(() -> "Not a number: " + input);
    }

    /**
     * Only JSON booleans are accepted here. DataFixerUpper's JsonOps also reads a JSON number as a
     * boolean, true when its byte value is not 0.
     */
    public DataResult<Boolean> getBooleanValue(JsonElement input) {
        return input instanceof JsonPrimitive p && p.isBoolean() ? DataResult.success(p.getAsBoolean()) : DataResult.error(() -> "Not a boolean: " + input);
    }

    public DataResult<List<JsonElement>> getList(JsonElement input) {
        return input instanceof JsonArray array ? DataResult.success(new ArrayList<>(array.asList())) : DataResult.error(() -> "Not a json array: " + input);
    }

    public DataResult<Map<String, JsonElement>> getMap(JsonElement input) {
        return input instanceof JsonObject object ? DataResult.success(new LinkedHashMap<>(object.asMap())) : DataResult.error(() -> "Not a json object: " + input);
    }
}
