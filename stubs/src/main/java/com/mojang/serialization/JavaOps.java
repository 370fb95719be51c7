// Stand-in for DataFixerUpper's JavaOps (com.mojang:datafixerupper): values as plain Java objects (Map, List, Number, String, Boolean).
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JavaOps implements DynamicOps<Object> {
    public static final JavaOps INSTANCE = new JavaOps();

    private JavaOps() {}

    public Object createString(String value) {
        return value;
    }

    public Object createNumeric(Number value) {
        return value;
    }

    public Object createBoolean(boolean value) {
        return value;
    }

    public Object createList(List<Object> values) {
        return new ArrayList<>(values);
    }

    public Object createMap(Map<String, Object> entries) {
        return new LinkedHashMap<>(entries);
    }

    public DataResult<String> getStringValue(Object input) {
        return input instanceof String s ? DataResult.success(s) : DataResult.error(() -> "Not a string: " + input);
    }

    public DataResult<Number> getNumberValue(Object input) {
        return input instanceof Number n ? DataResult.success(n) : DataResult.error(() -> "Not a number: " + input);
    }

    public DataResult<Boolean> getBooleanValue(Object input) {
        return input instanceof Boolean b ? DataResult.success(b) : DataResult.error(() -> "Not a boolean: " + input);
    }

    public DataResult<List<Object>> getList(Object input) {
        return input instanceof List<?> list ? DataResult.success(new ArrayList<>(list)) : DataResult.error(() -> "Not a list: " + input);
    }

    public DataResult<Map<String, Object>> getMap(Object input) {
        if (!(input instanceof Map<?, ?> map)) return DataResult.error(() -> "Not a map: " + input);
        Map<String, Object> entries = new LinkedHashMap<>();
        // Map keys become strings through String.valueOf here, while DataFixerUpper's JavaOps
        // keeps them as plain objects.
        map.forEach((key, value) -> entries.put(String.valueOf(key), value));
        return DataResult.success(entries);
    }
}
