/*
 * Runs a configurable event when a player interacts with a Pokémon entity: a filter on the
 * Pokémon, a held-item cost, and rewards that run commands and change the Pokémon. interact chains
 * them in a fixed order: a per-player 200 ms gate held in a static map shared by every instance,
 * then Requirements.isValid, then Cost.check (which takes the items when it passes), then it
 * records the time and applies Reward.grant, writing the result back onto the entity. Each nested
 * part has its own Codec, and the outer MapCodec joins the base fields with the "requirements",
 * "costs" and "rewards" keys.
 */
package dev.fenrerio.arrow.events.data;

import com.cobblemon.mod.common.api.abilities.Abilities;
import com.cobblemon.mod.common.api.moves.BenchedMove;
import com.cobblemon.mod.common.api.moves.Moves;
import com.cobblemon.mod.common.api.pokemon.Natures;
import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.api.types.ElementalType;
import com.cobblemon.mod.common.api.types.ElementalTypes;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.fenrerio.arrow.events.ArrowEvents;
import dev.fenrerio.arrow.events.libs.MathUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.StreamSupport;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.spongepowered.configurate.objectmapping.meta.Comment;

public class PokemonInteractionEventData extends AbstractEventData {

    /**
     * Last successful trigger time in milliseconds, keyed by the UUID from method_5667. The map is
     * static, so a success in any event of this type blocks that player in every such event for
     * the next 200 ms.
     */
    private static final Map<UUID, Long> lastTrigger = new HashMap<>();

    /**
     * The base codec supplies enabled and id, which come first in the apply lambda. All three
     * added keys use fieldOf without a default, so data missing any of them fails to decode. The
     * id goes to the constructor and the rest is assigned afterwards.
     */
    public static final MapCodec<PokemonInteractionEventData> CODEC = RecordCodecBuilder.mapCodec(instance ->
            AbstractEventData.baseCodec(instance).and(instance.group(
                    Requirements.CODEC.fieldOf("requirements").forGetter(data -> data.requirements),
                    Cost.CODEC.fieldOf("costs").forGetter(data -> data.cost),
                    Reward.CODEC.fieldOf("rewards").forGetter(data -> data.rewards)
            )).apply(instance, (enabled, id, requirements, cost, rewards) -> {
                var data = new PokemonInteractionEventData(id);
                data.setEnabled(enabled);
                data.requirements = requirements;
                data.cost = cost;
                data.rewards = rewards;
                return data;
    }));

    /**
     * The default instances of these three fields let everything through: empty lists and -1
     * levels disable every requirement, air items cost nothing, and an empty reward changes
     * nothing.
     */
    Requirements requirements = new Requirements();
    Cost cost = new Cost();
    Reward rewards = new Reward();

    public PokemonInteractionEventData(String id) {
        super(id);
    }

    public Requirements getRequirements() {
        return requirements;
    }

    public void setRequirements(Requirements requirements) {
        this.requirements = requirements;
    }

    public Cost getCost() {
        return cost;
    }

    public void setCost(Cost cost) {
        this.cost = cost;
    }

    public Reward getRewards() {
        return rewards;
    }

    public void setRewards(Reward rewards) {
        this.rewards = rewards;
    }

    /**
     * Returns true only when every gate passed and the rewards were applied. Any false return
     * leaves the stored timestamp unchanged, so a failed attempt does not restart the 200 ms
     * window.
     */
    public boolean interact(class_3222 player, class_1268 hand, PokemonEntity pokemonEntity) {
        var stack = player.method_5998(hand);

        if(player.method_7357().method_7904(stack.method_7909())) return false;
        long now = System.currentTimeMillis();
        // A player with no entry gets 0, so now - 0 is far above 200 and the first interaction
        // always passes this gate.
        long last = lastTrigger.getOrDefault(player.method_5667(), 0L);

        // Ignore repeated interactions within 200 ms
        if (now - last < 200) {
            return false;
        }

        var pokemon = pokemonEntity.getPokemon();

        // Requirements are checked before the cost because Cost.check removes items as soon as it
        // passes; swapping the two would take items for a Pokémon that does not qualify.
        if (!requirements.isValid(pokemon)) {
            return false;
        }

        if (!cost.check(player, hand, pokemon)) {
            return false;
        }

        // The timestamp is recorded only here, after the cost has been paid, just before the
        // rewards are applied.
        lastTrigger.put(player.method_5667(), now);
        pokemonEntity.setPokemon(rewards.grant(player, pokemon));

        return true;
    }

    /**
     * A criterion is switched off when its list is empty or its level is -1; all active criteria
     * must hold together.
     */
    public static class Requirements {
        /**
         * All four keys are required. Species and type names are copied into the default lists
         * rather than replacing them.
         */
        public static final Codec<Requirements> CODEC = RecordCodecBuilder.create(instance ->
                instance.group(
                        Codec.STRING.listOf().fieldOf("species").forGetter(data -> data.species),
                        Codec.STRING.listOf().fieldOf("types").forGetter(data -> data.types),
                        Codec.INT.fieldOf("minLevel").forGetter(Requirements::getMinLevel),
                        Codec.INT.fieldOf("maxLevel").forGetter(Requirements::getMaxLevel)
                ).apply(instance, (species, types, minLevel, maxLevel) -> {
                    var requirements = new Requirements();
                    requirements.species.addAll(species);
                    requirements.types.addAll(types);
                    requirements.minLevel = minLevel;
                    requirements.maxLevel = maxLevel;
                    return requirements;
                }));

        /**
         * Names are stored as strings and resolved through PokemonSpecies and ElementalTypes on
         * each read, not when they are set.
         */
        List<String> species = new ArrayList<>();
        List<String> types = new ArrayList<>();
        int minLevel = -1;
        int maxLevel = -1;

        public Requirements() {}

        public void addSpecies(Species species) {
            this.species.add(species.getName());
        }

        public List<Species> getSpecies() {
            return species.stream().map(PokemonSpecies::getByName).toList();
        }

        public void addType(ElementalType type) {
            this.types.add(type.getName());
        }

        public List<ElementalType> getTypes() {
            return types.stream().map(ElementalTypes::get).toList();
        }

        /**
         * Returns the backing list itself, so adding to or removing from it changes this
         * requirement directly.
         */
        public List<String> getTypeNames() {
            return this.types;
        }

        public void setMinLevel(int minLevel) {
            this.minLevel = minLevel;
        }

        public int getMinLevel() {
            return this.minLevel;
        }

        public void setMaxLevel(int maxLevel) {
            this.maxLevel = maxLevel;
        }

        public int getMaxLevel() {
            return this.maxLevel;
        }

        public boolean isValid(Pokemon pokemon) {
            boolean speciesCheck = species.contains(pokemon.getSpecies().getName());
            // Passes if any one of the Pokémon's types is in the resolved list; getTypes()
            // re-resolves every name for each type being tested.
            boolean typeCheck = StreamSupport.stream(pokemon.getTypes().spliterator(), false).anyMatch(elementalType -> this.getTypes().contains(elementalType));
            boolean hasMinLevel = pokemon.getLevel() >= minLevel;
            boolean hasMaxLevel = pokemon.getLevel() <= maxLevel;
            // Only -1 disables a level bound. Example: minLevel 10 and maxLevel -1 accept level 15
            // and reject level 5. Other negatives count as real bounds: minLevel -2 accepts every
            // level, and maxLevel -2 rejects every level.
            return (species.isEmpty() || speciesCheck) && (types.isEmpty() || typeCheck)
                    && (minLevel == -1 || hasMinLevel) && (maxLevel == -1 || hasMaxLevel);
        }
    }

    /**
     * Air in either item field means no item is required there and nothing is taken from that
     * side.
     */
    public static class Cost {
        /**
         * All four keys are required; the apply call passes them to the four-argument constructor
         * in the order the keys are listed.
         */
        public static final Codec<Cost> CODEC = RecordCodecBuilder.create(instance ->
                instance.group(
                        class_7923.field_41178.method_39673().fieldOf("pokemonHeldItem").forGetter(Cost::getPokemonHeldItem),
                        Codec.BOOL.fieldOf("consumePokemonHeldItem").forGetter(Cost::getConsumePokemonHeldItem),
                        class_7923.field_41178.method_39673().fieldOf("playerHeldItem").forGetter(Cost::getPlayerHeldItem),
                        Codec.BOOL.fieldOf("consumePlayerHeldItem").forGetter(Cost::getConsumePlayerHeldItem)
                ).apply(instance, Cost::new));

        class_1792 pokemonHeldItem = class_1802.field_8162;
        boolean consumePokemonHeldItem = false;
        class_1792 playerHeldItem = class_1802.field_8162;
        boolean consumePlayerHeldItem = false;

        public Cost() {}

        public Cost(class_1792 pokemonHeldItem, boolean consumePokemonHeldItem, class_1792 playerHeldItem, boolean consumePlayerHeldItem) {
            this.pokemonHeldItem = pokemonHeldItem;
            this.consumePokemonHeldItem = consumePokemonHeldItem;
            this.playerHeldItem = playerHeldItem;
            this.consumePlayerHeldItem = consumePlayerHeldItem;
        }

        public class_1792 getPokemonHeldItem() {
            return pokemonHeldItem;
        }

        public void setPokemonHeldItem(class_1792 pokemonHeldItem) {
            this.pokemonHeldItem = pokemonHeldItem;
        }

        public boolean getConsumePokemonHeldItem() {
            return consumePokemonHeldItem;
        }

        public void setConsumePokemonHeldItem(boolean consumePokemonHeldItem) {
            this.consumePokemonHeldItem = consumePokemonHeldItem;
        }

        public class_1792 getPlayerHeldItem() {
            return playerHeldItem;
        }

        public void setPlayerHeldItem(class_1792 playerHeldItem) {
            this.playerHeldItem = playerHeldItem;
        }

        public boolean getConsumePlayerHeldItem() {
            return consumePlayerHeldItem;
        }

        public void setConsumePlayerHeldItem(boolean consumePlayerHeldItem) {
            this.consumePlayerHeldItem = consumePlayerHeldItem;
        }

        /**
         * Both item matches must hold before anything is taken, so a half match consumes nothing
         * from either the player or the Pokémon. The stack in the hand is fetched again at each
         * use.
         */
        public boolean check(class_3222 player, class_1268 hand, Pokemon pokemon) {

            boolean checkPokemonItem = pokemonHeldItem == class_1802.field_8162 || pokemon.heldItem().method_31574(pokemonHeldItem);
            boolean checkPlayerItem = playerHeldItem == class_1802.field_8162 || player.method_5998(hand).method_31574(playerHeldItem);

            // if either item is air, its check is skipped.

            if(!(checkPokemonItem && checkPlayerItem)) return false;

            // The flag alone is not enough: with an air item the consume flag is ignored. From the
            // player, one item is taken from the stack in the hand (3 becomes 2); from the
            // Pokémon, the whole held item is removed.
            if(consumePlayerHeldItem && playerHeldItem != class_1802.field_8162) {
                player.method_5998(hand).method_7934(1);
                ArrowEvents.LOGGER.debug("Taking item from player");
            }
            if(consumePokemonHeldItem && pokemonHeldItem != class_1802.field_8162) {
                pokemon.removeHeldItem();
                ArrowEvents.LOGGER.debug("Taking item from pokemon");
            }
            return true;
        }
    }

    /**
     * Applies rewards in a fixed order: commands first, then ability, nature, shiny and aspects as
     * one property string, then moves.
     */
    public static class Reward {
        /**
         * Every key is required. shiny is an int: -1 leaves it unchanged, 1 makes the Pokémon
         * shiny, and any other non-negative value makes it not shiny.
         */
        public static final Codec<Reward> CODEC = RecordCodecBuilder.create(instance ->
                instance.group(
                        Codec.STRING.listOf().fieldOf("commands").forGetter(Reward::getCommands),
                        Codec.STRING.listOf().fieldOf("moves").forGetter(Reward::getMoves),
                        Codec.STRING.listOf().fieldOf("aspects").forGetter(Reward::getAspects),
                        Codec.STRING.fieldOf("ability").forGetter(Reward::getAbility),
                        Codec.STRING.fieldOf("nature").forGetter(Reward::getNature),
                        Codec.INT.fieldOf("shiny").forGetter(Reward::isShiny)
                ).apply(instance, (commands, moves, aspects, ability, nature, isShiny) -> {
                    var rewards = new Reward();
                    rewards.commands.addAll(commands);
                    rewards.moves.addAll(moves);
                    rewards.aspects.addAll(aspects);
                    rewards.setAbility(ability);
                    rewards.setNature(nature);
                    rewards.setIsShiny(isShiny);
                    return rewards;
                }));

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
                  {calc=formula here using the placeholders without brackets as variables}""")
        List<String> commands = new ArrayList<>();
        /**
         * Move names are looked up through Moves.getByName when the reward is granted; unknown
         * names are logged and skipped.
         */
        List<String> moves = new ArrayList<>();
        List<String> aspects = new ArrayList<>();
        /**
         * An empty ability or nature means leave it unchanged.
         */
        String ability = "";
        String nature = "";
        int shiny = -1;

        public Reward() {}

        public List<String> getCommands() {
            return this.commands;
        }

        public void setCommands(List<String> commands) {
            this.commands = commands;
        }

        public void addCommand(String command) {
            this.commands.add(command);
        }

        public List<String> getMoves() {
            return this.moves;
        }

        public void setMoves(List<String> moves) {
            this.moves = moves;
        }

        public void addMove(String move) {
            this.moves.add(move);
        }

        public List<String> getAspects() {
            return this.aspects;
        }

        public void setAspects(List<String> aspects) {
            this.aspects = aspects;
        }

        public void addAspect(String aspect) {
            this.aspects.add(aspect);
        }

        public String getAbility() {
            return this.ability;
        }

        public void setAbility(String ability) {
            this.ability = ability;
        }

        public String getNature() {
            return this.nature;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        public int isShiny() {
            return this.shiny;
        }

        public void setIsShiny(int isShiny) {
            this.shiny = isShiny;
        }

        /**
         * Mutates the given Pokémon in place and returns that same instance.
         */
        public Pokemon grant(class_3222 player, Pokemon pokemon) {

            ArrowEvents.LOGGER.warn("Granting event rewards!");

            // Commands run before any property change, so placeholders such as {level}, {ability}
            // and {nature} see the Pokémon as it was before this reward.
            if(!commands.isEmpty()) {
                var server = player.method_5682();
                // With no server, this returns at once, so none of the property or move rewards
                // are applied either.
                if(server == null) return pokemon;
                var cm = server.method_3734();
                var cs = server.method_3739();

                // Each command string first has its placeholders filled in by
                // MathUtils.calculateCommand from the player and Pokémon, then it is run through
                // server.method_3734() with server.method_3739() as the source.
                commands.forEach(cmd -> cm.method_44252(cs, MathUtils.calculateCommand(cmd, player, pokemon)));
            }

            // Collects space-separated key=value pairs, for example "ability=x nature=y shiny=yes
            // aspect=z", so PokemonProperties parses and applies them in a single call.
            StringBuilder sb = new StringBuilder();

            var abilityName = this.ability;
            // The ability is added only when it differs from the current one and Abilities.get
            // finds it; an unknown name is dropped without a log.
            if(!abilityName.isEmpty() && !pokemon.getAbility().getName().equals(abilityName)) {
                var template = Abilities.get(abilityName);
                if(template != null) sb.append("ability=").append(abilityName).append(" ");
            }
            var natureName = this.nature;
            // Same pattern as the ability: skipped when empty, equal to the current nature's
            // method_12832() value, or unknown to Natures.getNature.
            if(!natureName.isEmpty() && !pokemon.getNature().getName().method_12832().equals(natureName)) {
                var template = Natures.getNature(natureName);
                if(template != null) sb.append("nature=").append(natureName).append(" ");
            }

            // Example: shiny 0 on a shiny Pokémon gives (false) != true, so "shiny=no" is added;
            // shiny 1 on a Pokémon already shiny adds nothing.
            if(shiny > -1 && (shiny == 1) != pokemon.getShiny()) {
                sb.append("shiny=").append(shiny == 1 ? "yes" : "no").append(" ");
            }

            // Aspects are added with no check against the ones the Pokémon already has.
            aspects.forEach(aspect -> sb.append("aspect=").append(aspect).append(" "));

            // Skips the parse when nothing differs; trim removes the trailing space left by the
            // last pair.
            if(!sb.isEmpty()) {
                PokemonProperties.Companion.parse(sb.toString().trim()).apply(pokemon);
            }

            // Templates are compared by reference. A move already present in the active set or on
            // the bench is logged and skipped; otherwise it joins the active set if there is room,
            // or goes to the bench.
            var set = pokemon.getMoveSet();
            moves.forEach(move -> {
                var template = Moves.getByName(move);
                if(template == null) {
                    ArrowEvents.LOGGER.error("MoveTemplate not found for {}", move);
                } else {
                    if(set.getMoves().stream().anyMatch(m -> m.getTemplate() == template) || StreamSupport.stream(pokemon.getBenchedMoves().spliterator(), false).anyMatch(m -> m.getMoveTemplate() == template)) {
                        ArrowEvents.LOGGER.error("{} already knows the move {}", pokemon.getSpecies().getName(), move);
                    } else if(set.hasSpace()) {
                        set.add(template.create());
                    } else {
                        pokemon.getBenchedMoves().add(new BenchedMove(template, 0));
                    }
                }
            });

            return pokemon;
        }
    }

    /**
     * Returns the outer codec, so this type is encoded with the same requirements, costs and
     * rewards keys it is decoded from.
     */
    @Override
    public MapCodec<? extends AbstractEventData> getCodec() {
        return CODEC;
    }

    /**
     * Links this data to the POKEMON_INTERACTION_EVENT entry in EventDataTypes.
     */
    @Override
    public EventDataType<?> getType() {
        return EventDataTypes.POKEMON_INTERACTION_EVENT;
    }
}
