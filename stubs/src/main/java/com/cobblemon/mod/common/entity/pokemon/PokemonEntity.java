// Stand-in for Cobblemon's PokemonEntity: a Pokémon out in the world.
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.UUID;

import net.minecraft.class_1309;

public class PokemonEntity extends class_1309 {
    private Pokemon pokemon;

    /**
     * Takes no world or entity type, unlike Cobblemon's.
     */
    public PokemonEntity(Pokemon pokemon) {
        super(UUID.randomUUID());
        this.pokemon = pokemon;
    }

    public Pokemon getPokemon() {
        return pokemon;
    }

    public void setPokemon(Pokemon pokemon) {
        this.pokemon = pokemon;
    }
}
