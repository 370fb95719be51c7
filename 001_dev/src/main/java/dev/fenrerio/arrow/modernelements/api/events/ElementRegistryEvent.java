/*
 * Defines a loop event that hands the element registry to every registered listener in turn, so
 * each listener can add elements.
 */
package dev.fenrerio.arrow.modernelements.api.events;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import dev.fenrerio.arrow.modernelements.api.registries.IElementRegistry;

public interface ElementRegistryEvent {

    Event<ElementRegistryEvent> EVENT = EventFactory.createLoop(ElementRegistryEvent.class);

    void register(IElementRegistry registry);
}
