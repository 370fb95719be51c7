// Stand-in for Cobblemon's Pokemon: species, level, ability, nature, shiny, aspects, held item and moves.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.abilities.Abilities;
import com.cobblemon.mod.common.api.abilities.Ability;
import com.cobblemon.mod.common.api.moves.BenchedMove;
import com.cobblemon.mod.common.api.moves.MoveSet;
import com.cobblemon.mod.common.api.pokemon.Natures;
import com.cobblemon.mod.common.api.types.ElementalType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.class_1799;

public class Pokemon {
    private final Species species;
    private final int level;
    private Ability ability;
    /**
     * Starts hardy here; Cobblemon's own picks a random nature.
     */
    private Nature nature = Natures.getNature("hardy");
    private boolean shiny;
    private final Set<String> aspects = new TreeSet<>();
    private class_1799 heldItem = class_1799.field_8037;
    private final MoveSet moveSet = new MoveSet();
    private final List<BenchedMove> benchedMoves = new ArrayList<>();

    /**
     * Species and level are final here and the ability is the species' listed one; Cobblemon's
     * Pokemon has a no-argument constructor, lets both be set later, and draws the ability from
     * the species' pool.
     */
    public Pokemon(Species species, int level) {
        this.species = species;
        this.level = level;
        this.ability = Abilities.get(species.getAbility());
    }

    public Species getSpecies() {
        return species;
    }

    public int getLevel() {
        return level;
    }

    public Ability getAbility() {
        return ability;
    }

    public void setAbility(Ability ability) {
        this.ability = ability;
    }

    public Nature getNature() {
        return nature;
    }

    public void setNature(Nature nature) {
        this.nature = nature;
    }

    public boolean getShiny() {
        return shiny;
    }

    public void setShiny(boolean shiny) {
        this.shiny = shiny;
    }

    public Set<String> getAspects() {
        return aspects;
    }

    public Iterable<ElementalType> getTypes() {
        return species.getTypes();
    }

    public ElementalType getPrimaryType() {
        return getTypes().iterator().next();
    }

    /** The second type, or null for a single-type Pokémon. */
    public ElementalType getSecondaryType() {
        var types = getTypes().iterator();
        types.next();
        return types.hasNext() ? types.next() : null;
    }

    public class_1799 heldItem() {
        return heldItem;
    }

    public void removeHeldItem() {
        heldItem = class_1799.field_8037;
    }

    public MoveSet getMoveSet() {
        return moveSet;
    }

    public List<BenchedMove> getBenchedMoves() {
        return benchedMoves;
    }

    @Override
    public String toString() {
        return species.getName() + " level=" + level + " ability=" + ability.getName() + " nature=" + nature.getName().method_12832()
                + " shiny=" + (shiny ? "yes" : "no") + " aspects=" + aspects + " moves=" + moveSet.getMoves() + " benched=" + benchedMoves;
    }
}
