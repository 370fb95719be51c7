// Stand-in for Cobblemon's Species: a species' name, types, pre-evolution and first ability.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.api.types.ElementalType;

import java.util.List;

public class Species {
    private final String name;
    private final List<ElementalType> types;
    private final String preEvolution;
    private final String ability;

    public Species(String name, List<ElementalType> types, String preEvolution, String ability) {
        this.name = name;
        this.types = types;
        this.preEvolution = preEvolution;
        this.ability = ability;
    }

    public String getName() {
        return name;
    }

    public Iterable<ElementalType> getTypes() {
        return types;
    }

    /** The species this one evolves from, or null for a basic Pokémon. */
    public PreEvolution getPreEvolution() {
        return preEvolution == null ? null : new PreEvolution(preEvolution);
    }

    public String getAbility() {
        return ability;
    }

    /** A pre-evolution, by species name. */
    public record PreEvolution(String name) {
        public Species getSpecies() {
            return PokemonSpecies.getByName(name);
        }
    }
}
