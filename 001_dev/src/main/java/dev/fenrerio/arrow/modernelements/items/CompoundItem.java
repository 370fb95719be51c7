/*
 * Item for a compound that adds its definition's component to the tooltip and passes formula and
 * chemical-definition queries to that same CompoundDefinition. setDefinition can replace the
 * definition, and every accessor reads the current field, so a swap changes the tooltip, formula
 * and definition reported from then on. The chemical block and bucket items call getDefinition to
 * build their compound formula line.
 */
package dev.fenrerio.arrow.modernelements.items;

import dev.fenrerio.arrow.modernelements.data.CompoundDefinition;
import dev.fenrerio.arrow.modernelements.data.Formula;
import dev.fenrerio.arrow.modernelements.data.IChemicalDefinition;
import dev.fenrerio.arrow.modernelements.data.IChemicalObject;
import dev.fenrerio.arrow.modernelements.data.IFormulaProvider;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/**
 * Item definition for compounds that display component information and formula metadata.
 *
 * @see CompoundDefinition
 * @see dev.fenrerio.arrow.modernelements.data.Formula
 */
public class CompoundItem extends class_1792 implements IFormulaProvider, IChemicalObject {
    /**
     * Not final, unlike the other chemical items, since setDefinition may replace it after
     * construction.
     */
    private CompoundDefinition definition;

    public CompoundItem(class_1792.class_1793 properties, CompoundDefinition definition) {
        super(properties);
        this.definition = definition;
    }

    @Override
    public void method_7851(class_1799 itemStack, class_1792.class_9635 tooltipContext, List<class_2561> components, class_1836 tooltipFlag) {
        components.add(definition.getComponent());
        super.method_7851(itemStack, tooltipContext, components, tooltipFlag);
    }

    /**
     * The chemical block and bucket tooltips uppercase this definition's toString text for their
     * formula line.
     */
    public CompoundDefinition getDefinition() {
        return definition;
    }

    public void setDefinition(CompoundDefinition definition) {
        this.definition = definition;
    }

    @Override
    public Formula getFormula() {
        // Delegates to the current definition on each call, so it follows any setDefinition call.
        return definition.getFormula();
    }

    @Override
    public IChemicalDefinition getChemicalDefinition() {
        return definition;
    }
}
