// Stand-in for Cobblemon's PokemonBattleActor: a wild Pokémon in a battle.
package com.cobblemon.mod.common.battles.actor;

import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;

public class PokemonBattleActor extends BattleActor {
    private final BattlePokemon pokemon;

    public PokemonBattleActor(BattlePokemon pokemon) {
        this.pokemon = pokemon;
    }

    public BattlePokemon getPokemon() {
        return pokemon;
    }
}
