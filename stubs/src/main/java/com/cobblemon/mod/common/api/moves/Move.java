// Stand-in for Cobblemon's Move: a move a Pokémon knows.
package com.cobblemon.mod.common.api.moves;

public record Move(MoveTemplate getTemplate) {
    @Override
    public String toString() {
        return getTemplate.name();
    }
}
