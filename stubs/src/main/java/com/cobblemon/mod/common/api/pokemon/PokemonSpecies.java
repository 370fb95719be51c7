// Stand-in for Cobblemon's PokemonSpecies: the species of the stand-in's data table, by name.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.api.types.ElementalTypes;
import com.cobblemon.mod.common.pokemon.Species;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import standin.cobblemon.CobblemonData;

public final class PokemonSpecies {
    private static final Map<String, Species> SPECIES = new HashMap<>();

    static {
        for (Map.Entry<String, JsonElement> entry : CobblemonData.get("species").getAsJsonObject().entrySet()) {
            JsonObject json = entry.getValue().getAsJsonObject();
            // The table is read once when the class loads, whereas Cobblemon fills its species
            // from data packs on each reload.
            SPECIES.put(entry.getKey().toLowerCase(Locale.ROOT), new Species(entry.getKey(),
                    json.getAsJsonArray("types").asList().stream().map(type -> ElementalTypes.get(type.getAsString())).toList(),
                    json.has("preEvolution") ? json.get("preEvolution").getAsString() : null, json.get("ability").getAsString()));
        }
    }

    private PokemonSpecies() {}

    /** The species of that name (any case), or null. */
    public static Species getByName(String name) {
        return SPECIES.get(name.toLowerCase(Locale.ROOT));
    }
}
