/*
 * Holds the loaded custom events in one static map keyed by id. load clears the map and refills it
 * from TOML files in the subfolders of the event directory. It then adds the example events where
 * missing and saves them. save writes each event back to its type's folder, and listeners query
 * enabled events of one type through getActiveEvents.
 */
package dev.fenrerio.arrow.events.registries;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.api.types.ElementalTypes;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.mojang.serialization.Dynamic;
import com.mojang.serialization.JavaOps;

import dev.fenrerio.arrow.events.ArrowEvents;
import dev.fenrerio.arrow.events.data.AbstractEventData;
import dev.fenrerio.arrow.events.data.EventData;
import dev.fenrerio.arrow.events.data.EventDataType;
import dev.fenrerio.arrow.events.data.EventDataTypes;
import dev.fenrerio.arrow.events.data.KnockoutEventData;
import dev.fenrerio.arrow.events.data.PokemonInteractionEventData;
import dev.fenrerio.arrow.events.libs.EventConstants;
import dev.fenrerio.arrow.events.libs.TomlUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CustomEventRegistry {

    /**
     * Keys are event ids, so registering an id again replaces the earlier event; the map's
     * iteration order is not fixed, so neither is the order of the lists below.
     */
    private static final Map<String, AbstractEventData> eventDataMap = new HashMap<>();

    public static <T extends AbstractEventData>  List<T> getActiveEvents(EventDataType<T> type) {
        // The unchecked cast holds only if every event whose getType equals type is an instance of
        // T.
        return eventDataMap.values().stream()
                .filter(data -> data.getType().equals(type))
                .filter(AbstractEventData::isEnabled)
                .map(data -> (T) data)
                .toList();
    }

    public static List<AbstractEventData> getActiveEvents() {
        return eventDataMap.values().stream()
                .filter(AbstractEventData::isEnabled)
                .toList();
    }

    public static void register(EventData data) {
        // Other EventData implementations throw, since the map can hold only AbstractEventData.
        if(data instanceof AbstractEventData abstractData) {
            eventDataMap.put(abstractData.getId(), abstractData);
            ArrowEvents.LOGGER.warn("Event Registered: {}", data.getId());
        } else {
            throw new IllegalArgumentException("EventData must extend AbstractEventData");
        }
    }

    /**
     * Rebuilds the registry from disk, reading .toml files in each subdirectory of the event
     * directory. A file that fails to load is logged and skipped, and the rest still load; no
     * file is written then, so the broken one is kept for the user to mend.
     */
    public static void load() {
        // Clearing first means events whose files were removed disappear on reload.
        eventDataMap.clear();
        if (!EventConstants.eventDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            EventConstants.eventDir.mkdirs();
        }
        // Only subdirectories are read, so .toml files lying directly in the event directory are
        // ignored; listFiles gives null when the directory can't be listed.
        File[] dirs = EventConstants.eventDir.listFiles(File::isDirectory);
        if(dirs == null) {
            // Event directory can't be listed, so only the example events are registered
            createExampleEvents();
            return;
        }

        boolean failed = false;
        for (File subDir : dirs) {
            File[] files = subDir.listFiles(f -> f.getName().endsWith(".toml"));
            // A subdirectory that can't be listed ends load at once: later subdirectories, the
            // example check and the summary log are all skipped.
            if(files == null) return;
            for (File file : files) {
                try (CommentedFileConfig config = CommentedFileConfig.builder(file).build()) {
                    config.load();
                    // TomlUtils.toJava turns nested tables into maps so the codec can read them.
                    Dynamic<?> dynamic = new Dynamic<>(JavaOps.INSTANCE, TomlUtils.toJava(config));
                    // Decode errors are logged; a partial result is still registered, and no result
                    // at all fails the file.
                    register(EventData.CODEC.parse(dynamic).resultOrPartial(ArrowEvents.LOGGER::error)
                            .orElseThrow(() -> new IllegalArgumentException("Skipped " + file)));
                } catch (Exception e) {
                    ArrowEvents.LOGGER.error(e.toString());
                    failed = true;
                }
            }
        }

        // Examples are added only for ids not already loaded, and only when every file loaded;
        // when any is added, every event is saved, loaded ones included.
        if (!failed && createExampleEvents()) {
            save();
            ArrowEvents.LOGGER.info("Example Events generated.");
        }

        // Runs on every full load and lists each registered event, enabled or not.
        eventDataMap.forEach((k,v)->{
            ArrowEvents.LOGGER.warn("Event {}: Enabled: {}", v.getId(), v.isEnabled());
        });
    }

    public static void save() {
        //noinspection unchecked
        eventDataMap.forEach((key,value)->{
            // The file goes in the folder returned for the event's type and is named after the map
            // key with .toml appended, so load finds it again there.
            File typeFolder = EventDataTypes.getFolderForType(value.getType());
            TomlUtils.saveToToml(typeFolder, key, value, EventData.CODEC);
        });
    }

    /**
     * Returns true when it registered at least one example; an id already loaded, even from a file
     * the user edited, is left as it is.
     */
    private static boolean createExampleEvents() {
        boolean changed = false;

        if(!eventDataMap.containsKey("knockout_example_event")) {
            KnockoutEventData koEvent = new KnockoutEventData("knockout_example_event");
            // The knockout example is written disabled, while the interaction example below is
            // enabled.
            koEvent.setEnabled(false);
            koEvent.addCommandToRun("say {player} knocked out {kocount} pokemon!");
            koEvent.addType(ElementalTypes.NORMAL);
            register(koEvent);

            changed = true;
        }

        if(!eventDataMap.containsKey("pokemon_interaction_example_event")) {
            PokemonInteractionEventData piEvent = new PokemonInteractionEventData("pokemon_interaction_example_event");
            piEvent.setEnabled(true);

            PokemonInteractionEventData.Requirements req = new PokemonInteractionEventData.Requirements();
            // requireNonNull throws if no species is found by that name, and that exception leaves
            // load, past the per-file catch.
            req.addSpecies(Objects.requireNonNull(PokemonSpecies.getByName("glaceon")));

            PokemonInteractionEventData.Cost cost = new PokemonInteractionEventData.Cost();
            // Reading SANTA_HAT loads EventItemRegistry, which registers the item if that has not
            // happened yet.
            cost.setPlayerHeldItem(EventItemRegistry.SANTA_HAT);
            cost.setConsumePlayerHeldItem(true);

            PokemonInteractionEventData.Reward reward = new PokemonInteractionEventData.Reward();
            reward.addCommand("say {player} has given a Glaceon a santa hat!");
            reward.addAspect("santa");

            piEvent.setRequirements(req);
            piEvent.setCost(cost);
            piEvent.setRewards(reward);

            register(piEvent);
            changed = true;
        }

        return changed;
    }
}
