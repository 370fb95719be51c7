// Stand-in for Cobblemon's MoveTemplate: a move as the data defines it; create() gives a Pokémon's copy.
package com.cobblemon.mod.common.api.moves;

public record MoveTemplate(String name) {
    public Move create() {
        return new Move(this);
    }
}
