/*
 * Item for an element that reads name, symbol, atomic number, matter state and the three
 * temperatures straight from its ElementDefinition. It fetches its Formula by name from the
 * registry held by ModernElements.getInstance(). The chemical block and bucket items call
 * getSymbol and getAtomicNumber on the item they look up to build their tooltip line. The formula
 * string methods join the name or symbol with the amount.
 */
package dev.fenrerio.arrow.modernelements.items;

import dev.fenrerio.arrow.modernelements.ModernElements;
import dev.fenrerio.arrow.modernelements.data.ElementDefinition;
import dev.fenrerio.arrow.modernelements.data.Formula;
import dev.fenrerio.arrow.modernelements.data.IChemicalDefinition;
import dev.fenrerio.arrow.modernelements.data.IChemicalObject;
import dev.fenrerio.arrow.modernelements.data.IFormulaProvider;
import dev.fenrerio.arrow.modernelements.data.MatterState;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/**
 * Item definition for elements.
 *
 * <p>Element items expose chemical data (name, symbol, atomic number, states/temperatures)
 * and provide formula text.</p>
 *
 * @see ElementDefinition
 * @see IChemicalObject
 * @see dev.fenrerio.arrow.modernelements.data.Formula
 */
public class ElementItem extends class_1792 implements IFormulaProvider, IChemicalObject {
    private final ElementDefinition definition;

    public ElementItem(class_1792.class_1793 properties, ElementDefinition definition) {
        super(properties);
        this.definition = definition;
    }

    @Override
    public void method_7851(class_1799 itemStack, class_1792.class_9635 tooltipContext, List<class_2561> components, class_1836 tooltipFlag) {
        components.add(definition.getComponent());
        super.method_7851(itemStack, tooltipContext, components, tooltipFlag);
    }

    public String getName() {
        return definition.getName();
    }

    public String getSymbol() {
        // The symbol is the definition's toString text; the block and bucket tooltips show this
        // same text.
        return definition.toString();
    }

    public int getAtomicNumber() {
        return definition.getAtomicNumber();
    }

    public MatterState getElementState() {
        return definition.getMatterState();
    }

    public float getFreezingPoint() {
        return definition.getFreezingPoint();
    }

    public float getMeltingPoint() {
        return definition.getMeltingPoint();
    }


    public float getBoilingPoint() {
        return definition.getBoilingPoint();
    }

    /**
     * Solid and unstable use the freezing point, liquid the melting point and gas the boiling
     * point. The switch expression has no default, so it covers every MatterState constant, and a
     * new constant will not compile until it is handled here.
     */
    public float getDefaultTemp(){
        return switch(getElementState()) {
            case SOLID, UNSTABLE -> getFreezingPoint();
            case LIQUID -> getMeltingPoint();
            case GAS -> getBoilingPoint();
        };
    }

    @Override
    public IChemicalDefinition getChemicalDefinition() {
        return definition;
    }

    @Override
    public Formula getFormula() {
       // Looked up by element name on every call, so it reflects whatever the registry holds at
       // that time.
       return ModernElements.getInstance().getFormulaRegistry().get(definition.getName());
    }

    @Override
    public String getReadableFormula(float amount) {
        // An amount above 1 is appended as a float, so amount 2 gives the name followed by 2.0;
        // amounts of 1 or less add nothing.
        return getName() + (amount > 1 ? amount : "");
    }

    @Override
    public String getFormulaString(float amount) {
        // Same rule with the symbol: O with amount 3 gives O3.0, and with amount 1 just O.
        return getSymbol() + (amount > 1 ? amount : "");
    }
}
