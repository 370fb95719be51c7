/*
 * Unit tests for Formula and FormulaRegistry run directly, without launching the host. They cover
 * merging repeated chemicals, dropping tiny amounts when scaling, that the empty formula rejects
 * mixing, and the registry's rules: air is not stored, a revisited id yields an empty formula, and
 * loading a sync payload replaces both maps.
 */
package dev.fenrerio.arrow.modernelements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.fenrerio.arrow.modernelements.data.ChemicalStack;
import dev.fenrerio.arrow.modernelements.data.Formula;
import dev.fenrerio.arrow.modernelements.libs.MEConstants;
import dev.fenrerio.arrow.modernelements.network.FormulaSyncPayload;
import dev.fenrerio.arrow.modernelements.registries.FormulaRegistry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class FormulaRulesTest {
    private static final class_2960 SALT = MEConstants.makeResourceLocation("salt");

    @Test
    void mixingMergesEqualChemicalsAndScalingDropsTinyAmounts() {
        // Sodium 1 and sodium 2 merge into one component of 3, kept first where sodium first
        // appeared.
        Formula formula = new Formula(List.of(new ChemicalStack("sodium", 1), new ChemicalStack("chlorine", 1), new ChemicalStack("sodium", 2)));
        assertEquals(2, formula.getComponents().size());
        assertEquals(3f, formula.getComponents().getFirst().getAmount());

        // Scaling by 0.25 turns chlorine 4 into 1 and sodium 0.002 into 0.0005, which is dropped.
        Formula scaled = new Formula.Builder().chem("sodium", 0.002f).chem("chlorine", 4).build().scale(0.25f);
        assertEquals(1, scaled.getComponents().size());
        // A bare name like "chlorine" resolves to the same id as makeResourceLocation("chlorine").
        assertEquals(MEConstants.makeResourceLocation("chlorine"), scaled.getComponents().getFirst().getChemicalItemID());
        assertEquals(1f, scaled.getComponents().getFirst().getAmount());
        // Scaling by zero leaves no components.
        assertTrue(formula.scale(0f).isEmpty());
        assertThrows(UnsupportedOperationException.class, () -> Formula.empty().mix(new ChemicalStack("sodium", 1)));
    }

    @Test
    void registryIgnoresAirCutsRevisitsAndASyncReplacesEverything() {
        FormulaRegistry registry = new FormulaRegistry();
        Formula salt = new Formula.Builder().chem("sodium", 1).chem("chlorine", 1).build();
        registry.register(SALT, salt);
        // Registering for minecraft:air is ignored, as the next checks show.
        registry.register("minecraft:air", salt);
        assertSame(salt, registry.get(SALT));
        assertFalse(registry.hasItemFormula("minecraft:air"));
        // SALT is already in the visited set, so asking for it again gives an empty formula
        // instead of following it a second time.
        assertTrue(registry.get(SALT, new HashSet<>(Set.of(SALT))).isEmpty());

        // The payload's first map holds item formulas and its second fluid formulas; loading it
        // replaces both, so SALT loses its item formula and gains a fluid one.
        registry.loadFormulaPayload(new FormulaSyncPayload(new HashMap<>(), new HashMap<>(Map.of(SALT, salt))));
        assertFalse(registry.hasItemFormula(SALT));
        assertSame(salt, registry.getFluid(SALT));
    }
}
