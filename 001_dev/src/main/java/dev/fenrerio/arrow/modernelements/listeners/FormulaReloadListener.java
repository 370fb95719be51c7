/*
 * Loads formula JSON files from the "formulas" resource directory, decodes each one with
 * Formula.CODEC and registers it in the shared formula registry. A path prefix decides between
 * item registration and fluid registration. Both the inherited reload hook and the manual load
 * method run the same apply step. That step fires FormulaRegistryEvent only after every JSON entry
 * has been handled, so event handlers can see the file-defined formulas.
 */
package dev.fenrerio.arrow.modernelements.listeners;

import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.JsonOps;

import dev.fenrerio.arrow.modernelements.ModernElements;
import dev.fenrerio.arrow.modernelements.api.events.FormulaRegistryEvent;
import dev.fenrerio.arrow.modernelements.api.registries.IFormulaRegistry;
import dev.fenrerio.arrow.modernelements.data.Formula;
import dev.fenrerio.arrow.modernelements.libs.MEConstants;

import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3694;
import net.minecraft.class_3695;
import net.minecraft.class_4309;

import org.slf4j.Logger;

public class FormulaReloadListener extends class_4309 {

    private static final Logger LOGGER = LogUtils.getLogger();

    public FormulaReloadListener() {
        super(MEConstants.GSON, "formulas");
    }

    protected void apply(Map<class_2960, JsonElement> jsonMap, class_3300 resourceManager, class_3695 profilerFiller) {
        LOGGER.info("ModernElements: Starting FormulaReloadListener");
        IFormulaRegistry registry = ModernElements.getInstance().getFormulaRegistry();
        
        jsonMap.forEach((id, json) -> {
            // Only entries that parse are registered. A failed parse is logged and dropped.
            Formula.CODEC.parse(JsonOps.INSTANCE, json).ifSuccess(formula -> {
                // The prefix is removed from the registered id, so "ns:item/salt" becomes
                // "ns:salt" (substring(5) cuts off "item/") and "ns:fluid/brine" becomes
                // "ns:brine" (substring(6) cuts off "fluid/").
                String path = id.method_12832();
                if (path.startsWith("item/")) {
                    LOGGER.info("ModernElements: Item Formula: {}", id);
                    class_2960 cleanId = class_2960.method_60655(id.method_12836(), path.substring(5));
                    registry.register(cleanId, formula);
                } else if (path.startsWith("fluid/")) {
                    LOGGER.info("ModernElements: Fluid Formula: {}", id);
                    class_2960 cleanId = class_2960.method_60655(id.method_12836(), path.substring(6));
                    registry.registerFluid(cleanId, formula);
                } else {
                    // A path with neither prefix keeps its full id and goes to the item-side
                    // register, so "ns:salt" and "ns:item/salt" end up under the same key.
                    LOGGER.info("ModernElements: Fallback Formula: {}", id);
                    registry.register(id, formula);
                }
            }).ifError(e -> LOGGER.error("Codec error in formula {}: {}", id, e.message()));
        });

        LOGGER.info("ModernElements: JSON Formulas loaded, firing FormulaRegistryEvent.");
        // This fires only after the loop, so handlers get the registry already holding every
        // parsed file.
        FormulaRegistryEvent.EVENT.invoker().register(registry);
    }

    /**
     * Reads the formula JSON files from the given resource manager and applies them.
     */
    public void load(class_3300 manager) {
        // Gathers the JSON map through the inherited method and applies it at once, outside any
        // reload pass, using the same profiler constant for both calls.
        Map<class_2960, JsonElement> map = method_20731(manager, class_3694.field_16280);
        apply(map, manager, class_3694.field_16280);
    }

    @Override
    protected void method_18788(Map<class_2960, JsonElement> jsonMap, class_3300 resourceManager, class_3695 profilerFiller) {
        // Delegates to apply so that a reload and a manual load register formulas the same way.
        apply(jsonMap, resourceManager, profilerFiller);
    }
}
