// Stand-in for Cobblemon's BenchedMove: a move a Pokémon knows but does not use.
package com.cobblemon.mod.common.api.moves;

public record BenchedMove(MoveTemplate getMoveTemplate, int ppRaisedStages) {
    @Override
    public String toString() {
        return getMoveTemplate.name();
    }
}
