// Stand-in for Cobblemon's ElementalType: a Pokémon type, named in lower case.
package com.cobblemon.mod.common.api.types;

public final class ElementalType {
    private final String name;

    ElementalType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
