/*
 * Battle categories, each with a lowercase string name, parsed back from text through a lookup
 * map.
 */
package dev.fenrerio.arrow.events.data;

import java.util.HashMap;
import java.util.Map;

public enum BattleType {
    WILD("wild"),
    PLAYER("player"),
    BOTH("both");


    private final String name;

    /**
     * Keys are the lowercased names, so "wild" maps to WILD.
     */
    private static final Map<String, BattleType> LOOKUP = new HashMap<>();

    static {
        for (BattleType type : BattleType.values()) {
            LOOKUP.put(type.name.toLowerCase(), type);
        }
    }
    BattleType(String name){
        this.name = name;
    }

    public String getName(){
        return this.name;
    }

    public static BattleType parse(String name) {
        // The input itself is not lowercased, and unknown keys fall back to BOTH, so "Wild" yields
        // BOTH instead of failing.
        return LOOKUP.getOrDefault(name, BOTH);
    }
}
