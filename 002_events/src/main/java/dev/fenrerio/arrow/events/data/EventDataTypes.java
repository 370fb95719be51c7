/*
 * Registers the knockout and pokemon_interaction event types in EventDataType.REGISTRY under the
 * arrowevents namespace during static initialization. It also maps each type to its own folder
 * beneath EventConstants.eventDir, creating the folder when needed.
 */
package dev.fenrerio.arrow.events.data;

import dev.fenrerio.arrow.events.libs.EventConstants;

import java.io.File;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class EventDataTypes {

    public static final EventDataType<KnockoutEventData> KNOCKOUT_EVENT = register("knockout", new EventDataType<>(KnockoutEventData.CODEC));

    public static final EventDataType<PokemonInteractionEventData> POKEMON_INTERACTION_EVENT = register("pokemon_interaction", new EventDataType<>(PokemonInteractionEventData.CODEC));

    private static <T extends EventData> EventDataType<T> register(String id, EventDataType<T> type) {
        return class_2378.method_10230(EventDataType.REGISTRY, class_2960.method_60655("arrowevents", id), type);
    }

    /**
     * Has no body; calling it makes the JVM initialize this class, which runs the two field
     * registrations above.
     */
    public static void init() {
    }

    public static File getFolderForType(EventDataType<?> type) {
        class_2960 id = EventDataType.REGISTRY.method_10221(type);
        // Uses the path part of the registered id, so arrowevents:knockout gives the folder
        // knockout; a type with no registered id gets the folder unknown.
        String folderName = id != null ? id.method_12832() : "unknown";
        File folder = new File(EventConstants.eventDir, folderName);
        // mkdirs also creates missing parent folders; its boolean result is ignored and the File
        // is returned either way.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }
}
