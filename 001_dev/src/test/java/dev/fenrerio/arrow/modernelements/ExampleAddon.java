/*
 * A Fabric initializer that adds one listener to each of three Modern Elements API events. It
 * registers a new element, a compound whose formula uses it with oxygen, and an item formula and a
 * fluid formula for one id. Once the server has started, it prints the formula and molecular
 * weight of a built-in compound and of its own. The registrations only take effect when Modern
 * Elements fires those events.
 */
package dev.fenrerio.arrow.modernelements;

import dev.fenrerio.arrow.modernelements.api.events.CompoundRegistryEvent;
import dev.fenrerio.arrow.modernelements.api.events.ElementRegistryEvent;
import dev.fenrerio.arrow.modernelements.api.events.FormulaRegistryEvent;
import dev.fenrerio.arrow.modernelements.data.CompoundDefinition;
import dev.fenrerio.arrow.modernelements.data.CompoundType;
import dev.fenrerio.arrow.modernelements.data.Formula;
import dev.fenrerio.arrow.modernelements.data.MatterState;
import dev.fenrerio.arrow.modernelements.items.CompoundItem;

import java.util.List;
import java.util.Locale;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2561;

/** An addon as another mod writes it (started before Modern Elements): its own element, compound and formula. */
public class ExampleAddon implements ModInitializer {
    @Override
    public void onInitialize() {
        // The name "adamantium" is what the compound and formulas below refer to in
        // chem("adamantium", ...).
        ElementRegistryEvent.EVENT.register(elements -> elements.registerItem(
                "adamantium", "#4F7942", "Ad", 119, 300f, MatterState.SOLID, 25f, 1500f, 3000f, false));
        CompoundRegistryEvent.EVENT.register(compounds -> compounds.register(new CompoundDefinition(
                "adamantium_oxide", "2E4D32", CompoundType.OXIDE, MatterState.SOLID, false,
                new Formula.Builder().chem("adamantium", 2).chem("oxygen", 3).build(), 25f, 1800f, 3200f)));
        // One id gets both an item formula (1 adamantium) and a fluid formula (2 adamantium); the
        // registry keeps these apart.
        FormulaRegistryEvent.EVENT.register(formulas -> {
            formulas.register("meaddon:widget", new Formula.Builder().chem("adamantium", 1).build());
            formulas.registerFluid("meaddon:widget", new Formula.Builder().chem("adamantium", 2).build());
        });
        // What the API computes for a compound, shown on the console once the server runs.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            // One built-in compound and the one registered above, both looked up by name in the
            // compound registry.
            for (String name : List.of("sulfuric_acid", "adamantium_oxide")) {
                CompoundItem compound = ModernElements.getInstance().getCompoundRegistry().get(name);
                // Locale.ROOT keeps the decimal separator a dot whatever the system locale, and
                // %.3f prints the molecular weight with three decimals.
                server.method_3739().method_45068(class_2561.method_43470(String.format(Locale.ROOT, "%s = %s (%.3f)",
                        name, compound.getFormula(), compound.getChemicalDefinition().getMolecularWeight())));
            }
        });
    }
}
