// Stand-in for Cobblemon's PokemonProperties: "key=value" pairs (ability, nature, shiny, aspect) parsed from a line and applied to a Pokémon.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.api.abilities.Abilities;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.List;

public class PokemonProperties {
    public static final Companion Companion = new Companion();

    private final List<String[]> pairs = new ArrayList<>();

    /** Sets what the pairs name; an unknown ability or nature is left as it was, unknown keys are ignored. */
    public void apply(Pokemon pokemon) {
        for (String[] pair : pairs) {
            switch (pair[0]) {
                case "ability" -> {
                    if (Abilities.get(pair[1]) != null) pokemon.setAbility(Abilities.get(pair[1]));
                }
                case "nature" -> {
                    if (Natures.getNature(pair[1]) != null) pokemon.setNature(Natures.getNature(pair[1]));
                }
                case "shiny" -> pokemon.setShiny(pair[1].equals("yes") || pair[1].equals("true"));
                case "aspect" -> pokemon.getAspects().add(pair[1]);
                default -> {
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {}

        public PokemonProperties parse(String line) {
            PokemonProperties properties = new PokemonProperties();
            for (String word : line.trim().split("\\s+")) {
                int equals = word.indexOf('=');
                if (equals > 0) properties.pairs.add(new String[] {word.substring(0, equals).toLowerCase(), word.substring(equals + 1)});
            }
            return properties;
        }
    }
}
