// Stand-in for Cobblemon's MoveSet: the up to four moves a Pokémon uses.
package com.cobblemon.mod.common.api.moves;

import java.util.ArrayList;
import java.util.List;

public class MoveSet {
    private final List<Move> moves = new ArrayList<>();

    public List<Move> getMoves() {
        return moves;
    }

    public boolean hasSpace() {
        return moves.size() < 4;
    }

    public void add(Move move) {
        moves.add(move);
    }
}
