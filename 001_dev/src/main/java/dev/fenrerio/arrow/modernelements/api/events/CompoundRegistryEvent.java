/*
 * Defines a loop event that hands the compound registry to every registered listener in turn, so
 * each listener can add compounds.
 */
package dev.fenrerio.arrow.modernelements.api.events;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import dev.fenrerio.arrow.modernelements.api.registries.ICompoundRegistry;

public interface CompoundRegistryEvent {

    Event<CompoundRegistryEvent> EVENT = EventFactory.createLoop(CompoundRegistryEvent.class);

    void register(ICompoundRegistry registry);
}
