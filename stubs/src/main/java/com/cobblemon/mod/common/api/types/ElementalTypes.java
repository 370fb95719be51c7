// Stand-in for Cobblemon's ElementalTypes: the types of the stand-in's data table, by name.
package com.cobblemon.mod.common.api.types;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import standin.cobblemon.CobblemonData;

public final class ElementalTypes {
    private static final Map<String, ElementalType> TYPES = new HashMap<>();

    static {
        for (JsonElement name : CobblemonData.get("types").getAsJsonArray()) TYPES.put(name.getAsString(), new ElementalType(name.getAsString()));
    }

    public static final ElementalType NORMAL = get("normal");

    private ElementalTypes() {}

    /** The type of that name (any case), or null. */
    public static ElementalType get(String name) {
        return TYPES.get(name.toLowerCase(Locale.ROOT));
    }
}
