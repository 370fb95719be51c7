/*
 * Mod entry point: onInitialize calls the static init methods of the event data types, armor
 * materials, items, tab, events and commands registries, one after another in a fixed sequence.
 */
package dev.fenrerio.arrow.events;

import dev.fenrerio.arrow.events.data.EventDataTypes;
import dev.fenrerio.arrow.events.registries.EventArmorMaterialsRegistry;
import dev.fenrerio.arrow.events.registries.EventCommandRegistry;
import dev.fenrerio.arrow.events.registries.EventEventRegistry;
import dev.fenrerio.arrow.events.registries.EventItemRegistry;
import dev.fenrerio.arrow.events.registries.EventTabRegistry;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArrowEvents implements ModInitializer {

    public static final Logger LOGGER = LoggerFactory.getLogger("arrowevents");


    @Override
    public void onInitialize() {


        // EventDataTypes.init has an empty body, so calling it just forces that class to load,
        // which runs its static register calls and fills EventDataType.REGISTRY.
        EventDataTypes.init();
        EventArmorMaterialsRegistry.init();
        EventItemRegistry.init();

        EventTabRegistry.init();

        EventEventRegistry.init();

        EventCommandRegistry.init();
    }
}
