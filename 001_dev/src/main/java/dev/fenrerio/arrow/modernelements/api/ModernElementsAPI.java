/*
 * Declares the entry point that other code uses to initialize the mod's content and to reach the
 * compound, element and formula registries and the formula reload listener.
 */
package dev.fenrerio.arrow.modernelements.api;

import dev.fenrerio.arrow.modernelements.api.registries.ICompoundRegistry;
import dev.fenrerio.arrow.modernelements.api.registries.IElementRegistry;
import dev.fenrerio.arrow.modernelements.api.registries.IFormulaRegistry;
import dev.fenrerio.arrow.modernelements.data.ModRegistrar;
import dev.fenrerio.arrow.modernelements.listeners.FormulaReloadListener;

public interface ModernElementsAPI {
    void init(ModRegistrar registrar);
    void update();
    ICompoundRegistry getCompoundRegistry();
    IElementRegistry getElementRegistry();
    IFormulaRegistry getFormulaRegistry();
    FormulaReloadListener getFormulaReloadListener();
}
