// Stand-in for Cobblemon's Abilities: the abilities of the stand-in's data table, by name.
package com.cobblemon.mod.common.api.abilities;

import java.util.HashMap;
import java.util.Map;

import standin.cobblemon.CobblemonData;

public final class Abilities {
    private static final Map<String, Ability> ABILITIES = new HashMap<>();

    static {
        CobblemonData.get("abilities").getAsJsonObject().entrySet().forEach(entry -> ABILITIES.put(entry.getKey(), new Ability(entry.getKey(), entry.getValue().getAsString())));
    }

    private Abilities() {}

    /** The ability of that name, or null. */
    public static Ability get(String name) {
        return ABILITIES.get(name);
    }
}
