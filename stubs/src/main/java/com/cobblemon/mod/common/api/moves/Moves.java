// Stand-in for Cobblemon's Moves: the moves of the stand-in's data table, one template per name.
package com.cobblemon.mod.common.api.moves;

import java.util.HashMap;
import java.util.Map;

import standin.cobblemon.CobblemonData;

public final class Moves {
    private static final Map<String, MoveTemplate> MOVES = new HashMap<>();

    static {
        CobblemonData.get("moves").getAsJsonArray().forEach(name -> MOVES.put(name.getAsString(), new MoveTemplate(name.getAsString())));
    }

    private Moves() {}

    /** The template of that name, or null. */
    public static MoveTemplate getByName(String name) {
        return MOVES.get(name);
    }
}
