/*
 * Knockout event definition built on AbstractEventData. It adds the type names to match, the
 * commands to run, two boolean options and a battle type, and provides the MapCodec registered as
 * KNOCKOUT_EVENT. Decoding builds a fresh instance from the id, then copies the enabled flag and
 * each field into it; encoding reads the fields back through getters. Types are kept as strings
 * and converted to ElementalType only when asked.
 */
package dev.fenrerio.arrow.events.data;

import com.cobblemon.mod.common.api.types.ElementalType;
import com.cobblemon.mod.common.api.types.ElementalTypes;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import org.spongepowered.configurate.objectmapping.meta.Comment;

public class KnockoutEventData extends AbstractEventData {

    /**
     * baseCodec contributes enabled and id, which is why the apply lambda takes those two before
     * the five fields here. All five use fieldOf, so each key must be present or decoding fails;
     * the field defaults below are not used as fallbacks.
     */
    public static final MapCodec<KnockoutEventData> CODEC = RecordCodecBuilder.mapCodec((instance) ->
            AbstractEventData.baseCodec(instance).and(instance.group(
                    Codec.STRING.listOf().fieldOf("types").forGetter(KnockoutEventData::getTypeNames),
                    Codec.STRING.listOf().fieldOf("cmdsToRun").forGetter(KnockoutEventData::getCmdsToRun),
                    Codec.BOOL.fieldOf("limitOneCountPerPokemon").forGetter(KnockoutEventData::isLimitOneCountPerPokemon),
                    Codec.BOOL.fieldOf("requireAllTypes").forGetter(KnockoutEventData::isRequireAllTypes),
                    Codec.STRING.fieldOf("battleType").forGetter(eventData -> eventData.battleType.getName())
            )).apply(instance, (enabled, id, types, cmdsToRun, limitOneCountPerPokemon, requireAllTypes, battleType) -> {
                KnockoutEventData data = new KnockoutEventData(id);
                data.setEnabled(enabled);
                // addAll copies decoded names exactly as written, without the lowercasing and
                // duplicate check that addType applies.
                data.types.addAll(types);
                data.cmdsToRun.addAll(cmdsToRun);
                data.setLimitOneCountPerPokemon(limitOneCountPerPokemon);
                data.setRequireAllTypes(requireAllTypes);
                // battleType is written as its name and read through BattleType.parse, so an
                // unrecognised string becomes BOTH.
                data.battleType = BattleType.parse(battleType);
                return data;
            }));

    /**
     * Holds type names, not ElementalType objects; getTypeNames returns this same list, so callers
     * that change it change the event.
     */
    List<String> types = new ArrayList<>();

    @Comment("""
            This string will have certain placeholders replaced with various data before it is run
              {player} The player's username
              {level} The Pokémon's level
              {evolution} The number of times evolved (Basic Pokémon = 1, First Evolution = 2, etc)
              {typecount} The number of types this Pokémon has
              {species} The species of the pokemon
              {ability} The ability of the pokemon
              {nature} The nature of the pokemon
              {types} The visual types for the Pokémon
              {kocount} The total number of points you get from the pokemon knocked out
              {calc=formula here using the placeholders without brackets as variables}""")
    List<String> cmdsToRun = new ArrayList<>();
    /**
     * These defaults apply only to instances built through the constructor directly; decoding
     * overwrites them with the values from the file.
     */
    boolean limitOneCountPerPokemon = true;
    boolean requireAllTypes = false;
    BattleType battleType = BattleType.WILD;

    public KnockoutEventData(String id) {
        super(id);
    }

    public void addType(ElementalType type){
        // Compares lowercased names, so a type whose name lowercases to one already stored is
        // skipped and the list keeps one entry.
        if(types.contains(type.getName().toLowerCase())) return;
        types.add(type.getName().toLowerCase());
    }

    public List<String> getTypeNames(){
        return this.types;
    }

    public List<ElementalType> getTypes(){
        // Looks up each stored name with ElementalTypes.get on every call and returns a new
        // unmodifiable list from Stream.toList.
        return types.stream().map(ElementalTypes::get).toList();
    }

    public BattleType getBattleType(){
        return this.battleType;
    }

    public void addCommandToRun(String s){
        cmdsToRun.add(s);
    }

    public List<String> getCmdsToRun(){
        // Returns the stored list itself, so commands added here or through addCommandToRun are
        // the ones encoded.
        return this.cmdsToRun;
    }

    public void setLimitOneCountPerPokemon(boolean flag){
        this.limitOneCountPerPokemon = flag;
    }

    public boolean isLimitOneCountPerPokemon(){
        return this.limitOneCountPerPokemon;
    }

    public void setRequireAllTypes(boolean flag){
        this.requireAllTypes = flag;
    }

    public boolean isRequireAllTypes(){
        return this.requireAllTypes;
    }

    @Override
    public EventDataType<?> getType() {
        // Ties each instance to the registered KNOCKOUT_EVENT, which EventData.CODEC writes as the
        // type field and uses to pick CODEC when decoding.
        return EventDataTypes.KNOCKOUT_EVENT;
    }

    @Override
    public MapCodec<? extends AbstractEventData> getCodec() {
        return CODEC;
    }
}
