// Stand-in for what a player does with Cobblemon: right-clicks a Pokémon (interact) and wins a battle against wild Pokémon (battle).
package standin.host;

import com.cobblemon.mod.common.api.battles.model.actor.BattleActor;
import com.cobblemon.mod.common.api.events.CobblemonEvents;
import com.cobblemon.mod.common.api.events.battles.BattleVictoryEvent;
import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.battles.actor.PlayerBattleActor;
import com.cobblemon.mod.common.battles.actor.PokemonBattleActor;
import com.cobblemon.mod.common.battles.pokemon.BattlePokemon;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * No world, entity spawn or battle takes place, unlike Cobblemon. interact builds a Pokémon entity
 * and fires Fabric's use-entity callback for the main hand, with a fresh server world and no hit
 * result. battle only emits the victory event, with the player as sole winner and every named wild
 * Pokémon as a loser, at level 10 unless given. An unknown species stops the line before any
 * event.
 */
public final class CobblemonLines {
    private CobblemonLines() {}

    public static void register(Map<String, Host.Line> lines) {
        lines.put("interact", CobblemonLines::interact);
        lines.put("battle", CobblemonLines::battle);
    }

    /** interact <player> <species> [level]: the player right-clicks, main hand, a new Pokémon of that species. */
    private static void interact(Host host, String rest) {
        String[] args = rest.trim().split("\\s+");
        class_3222 player = host.player(args[0]);
        Pokemon pokemon = args.length < 2 ? null : pokemon(host, args[1], args.length > 2 ? Integer.parseInt(args[2]) : 10);
        if (player == null || pokemon == null) return;
        PokemonEntity entity = new PokemonEntity(pokemon);
        class_1269 result = UseEntityCallback.EVENT.invoker().interact(player, new class_3218(), class_1268.field_5808, entity, null);
        host.out.println("interaction: " + result + "; main hand: " + player.method_5998(class_1268.field_5808));
        host.out.println("pokemon: " + entity.getPokemon());
    }

    /** battle <player> <species>[:level] ...: the player wins a battle against those wild Pokémon. */
    private static void battle(Host host, String rest) {
        String[] args = rest.trim().split("\\s+");
        class_3222 player = host.player(args[0]);
        if (player == null) return;
        List<BattleActor> losers = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            String[] parts = args[i].split(":");
            Pokemon pokemon = pokemon(host, parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : 10);
            if (pokemon == null) return;
            losers.add(new PokemonBattleActor(new BattlePokemon(pokemon)));
        }
        host.out.println(player.method_7334().getName() + " won a battle against " + String.join(" ", List.of(args).subList(1, args.length)));
        CobblemonEvents.BATTLE_VICTORY.emit(new BattleVictoryEvent(List.of(new PlayerBattleActor(player)), losers));
    }

    private static Pokemon pokemon(Host host, String name, int level) {
        Species species = PokemonSpecies.getByName(name);
        if (species == null) host.out.println("[host] unknown species " + name);
        return species == null ? null : new Pokemon(species, level);
    }
}
