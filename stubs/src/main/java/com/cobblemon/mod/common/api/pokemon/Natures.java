// Stand-in for Cobblemon's Natures: the natures of the stand-in's data table, by name.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.Nature;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

import standin.cobblemon.CobblemonData;

public final class Natures {
    private static final Map<String, Nature> NATURES = new HashMap<>();

    static {
        CobblemonData.get("natures").getAsJsonObject().entrySet().forEach(entry ->
                NATURES.put(entry.getKey(), new Nature(class_2960.method_60655("cobblemon", entry.getKey()), entry.getValue().getAsString())));
    }

    private Natures() {}

    /** The nature of that name, or null. */
    public static Nature getNature(String name) {
        return NATURES.get(name);
    }
}
