/*
 * Defines a loop event that hands the formula registry to every registered listener in turn, so
 * each listener can add formulas.
 */
package dev.fenrerio.arrow.modernelements.api.events;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import dev.fenrerio.arrow.modernelements.api.registries.IFormulaRegistry;

public interface FormulaRegistryEvent {

    Event<FormulaRegistryEvent> EVENT = EventFactory.createLoop(FormulaRegistryEvent.class);

    void register(IFormulaRegistry registry);
}
