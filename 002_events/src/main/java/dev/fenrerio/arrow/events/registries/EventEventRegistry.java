/*
 * Wires custom events to game hooks. On server start the event registry loads. When a player uses
 * an entity that is a Pokémon, the enabled interaction events are tried. When a battle is won,
 * each enabled knockout event is checked against the beaten Pokémon and its commands run for every
 * winning player.
 */
package dev.fenrerio.arrow.events.registries;

import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.types.ElementalType;
import com.cobblemon.mod.common.battles.actor.PlayerBattleActor;
import com.cobblemon.mod.common.battles.actor.PokemonBattleActor;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import dev.fenrerio.arrow.events.ArrowEvents;
import dev.fenrerio.arrow.events.data.BattleType;
import dev.fenrerio.arrow.events.data.EventDataTypes;
import dev.fenrerio.arrow.events.data.KnockoutEventData;
import dev.fenrerio.arrow.events.data.PokemonInteractionEventData;
import dev.fenrerio.arrow.events.libs.MathUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.StreamSupport;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_2168;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class EventEventRegistry {

    public static void init() {
        // Events load each time the server starts; before that the registry is empty.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> CustomEventRegistry.load());
        UseEntityCallback.EVENT.register((player, world, hand, entity, entityHitResult) -> {
           if(entity instanceof PokemonEntity pokemonEntity) {
               if(player instanceof class_3222 serverPlayer) {
                   // Calls for this hand return the same result as the fall-through at the end, so
                   // only the other hand goes on.
                   if (hand == class_1268.field_5810) return class_1269.field_5811;
                   if (world.field_9236) return class_1269.field_21466;
                   // Only a class_3222 player in a class_3218 world reaches the event list; the
                   // early exits here and above return field_21466 rather than the default.
                   if (!(world instanceof class_3218)) {
                       ArrowEvents.LOGGER.warn("isn't client, but world isn't server world");
                       return class_1269.field_21466;
                   }

                   List<PokemonInteractionEventData> piEvents = CustomEventRegistry.getActiveEvents(EventDataTypes.POKEMON_INTERACTION_EVENT);
                   // The first event whose interact returns true ends the callback, so later
                   // events are not tried; with several matching events, the one that runs depends
                   // on the map order.
                   for(PokemonInteractionEventData data : piEvents) {
                       boolean interacted = data.interact(serverPlayer, hand, pokemonEntity);
                       if(interacted) {
                           ArrowEvents.LOGGER.warn("Interaction was successful");
                           return class_1269.field_5812;
                       }
                   }

               }
           }
            return class_1269.field_5811;
        });
        // Each enabled knockout event is judged on its own, with fresh counters, against the same
        // battle.
        CobblemonEvents.BATTLE_VICTORY.subscribe(event -> {
            List<KnockoutEventData> eventList = CustomEventRegistry.getActiveEvents(EventDataTypes.KNOCKOUT_EVENT);
            eventList.forEach(eventData -> {
                int pokemonCount = 0;
                boolean playerLost = false;
                boolean playerWon = false;
                List<class_3222> winningPlayers = new ArrayList<>();
                List<Pokemon> losingPokemon = new ArrayList<>();
                for(BattleActor loser : event.getLosers()) {
                    // A player on the losing side only sets the flag; only Pokémon actors on the
                    // losing side are counted.
                    if(loser instanceof PlayerBattleActor) playerLost = true;
                    if(loser instanceof PokemonBattleActor pokemonActor) {
                        Pokemon pokemon = pokemonActor.getPokemon().getOriginalPokemon();
                        Iterable<ElementalType> presentTypes = pokemon.getTypes();

                        // With isRequireAllTypes, every one of the Pokémon's types must be in the
                        // event's list; otherwise one shared type is enough. For a list of [Fire,
                        // Flying], a Fire-only Pokémon passes either way.
                        boolean validPokemon = eventData.isRequireAllTypes()
                                ? hasAllTypes(eventData.getTypes(), presentTypes)
                                : hasAnyTypes(eventData.getTypes(), presentTypes);

                        if (validPokemon) {
                            // Without the one-per-Pokémon limit, a Pokémon adds one per matching
                            // type: for a list of [Fire, Flying], a Fire/Flying Pokémon adds 2 and
                            // a Fire/Water one adds 1.
                            if (!eventData.isLimitOneCountPerPokemon()) {
                                int count = 0;
                                if(eventData.getTypes().contains(pokemon.getPrimaryType())) count += 1;
                                if(eventData.getTypes().contains(pokemon.getSecondaryType())) count += 1;
                                pokemonCount += count;
                            } else {
                                pokemonCount ++;
                            }
                            losingPokemon.add(pokemon);
                        }
                    }
                }

                for(BattleActor winner : event.getWinners()) {
                    if(winner instanceof PlayerBattleActor playerActor) {
                        if(!playerWon) playerWon = true;
                        winningPlayers.add(playerActor.getEntity());
                    }
                }

                // WILD pays when a player won and none lost, PLAYER when players are on both
                // sides, and BOTH whenever a player won; any other battle type pays nothing.
                boolean canPayOut = eventData.getBattleType().equals(BattleType.WILD)
                        ? (playerWon && !playerLost)
                        : eventData.getBattleType().equals(BattleType.PLAYER)
                        ? (playerWon && playerLost)
                        : eventData.getBattleType().equals(BattleType.BOTH)
                        ? playerWon
                        : false;

                if (canPayOut && pokemonCount > 0) {
                    // An effectively final copy, as the lambdas below require.
                    int finalPokemonCount = pokemonCount;
                    winningPlayers.forEach(player -> {
                        MinecraftServer server = player.method_5682();
                        // A player with no server is skipped; the other players still get their
                        // commands.
                        if(server == null) return;
                        class_2168 source = server.method_3739().method_9206(4).method_9217();

                        // Every command runs once per winning player per counted Pokémon, each
                        // time with that Pokémon's details but the battle total for {kocount}: two
                        // counted Pokémon, one command and one winner give two runs showing the
                        // same total.
                        losingPokemon.forEach(losingMon -> {
                            eventData.getCmdsToRun().forEach(cmd -> {
                                server.method_3734().method_44252(
                                        source,
                                        MathUtils.calculateCommand(cmd.replace("{kocount}", String.valueOf(finalPokemonCount)), player, losingMon)
                                );
                            });
                        });
                    });
                }
            });
        });
    }

    /**
     * True when every present type is in requiredTypes; a Pokémon with no types passes.
     */
    public static boolean hasAllTypes(List<ElementalType> requiredTypes, Iterable<ElementalType> presentTypes) {
        return StreamSupport.stream(presentTypes.spliterator(), false)
                .allMatch(requiredTypes::contains);
    }

    /**
     * True when at least one present type is in requiredTypes; no types means false.
     */
    public static boolean hasAnyTypes(List<ElementalType> requiredTypes, Iterable<ElementalType> presentTypes) {
        return StreamSupport.stream(presentTypes.spliterator(), false)
                .anyMatch(requiredTypes::contains);
    }
}
