/*
 * Places a chemical's block. When its tooltip is built, it looks up the chemical's item by the
 * definition's name to pick an identity line, then adds the definition's freezing point. An
 * ElementItem gives symbol and atomic number, a CompoundItem gives a formula string, and any other
 * result adds no identity line. The definition set in the constructor is read by the tooltip,
 * colour and definition accessors.
 */
package dev.fenrerio.arrow.modernelements.items;

import dev.fenrerio.arrow.modernelements.config.MEClientConfig;
import dev.fenrerio.arrow.modernelements.data.IChemicalDefinition;
import dev.fenrerio.arrow.modernelements.data.IChemicalObject;
import dev.fenrerio.arrow.modernelements.libs.ChemUtils;
import dev.fenrerio.arrow.modernelements.libs.ColorUtils;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2561;

/**
 * Block item for a chemical's placeable block.
 *
 * <p>The tooltip shows the chemical's symbol and atomic number (elements) or formula (compounds),
 * followed by its freezing point.</p>
 *
 * @see net.minecraft.class_1747
 * @see dev.fenrerio.arrow.modernelements.data.IChemicalDefinition
 */
public class ChemicalBlockItem extends class_1747 implements IChemicalObject {
    private final IChemicalDefinition definition;

    public ChemicalBlockItem(class_2248 block, class_1792.class_1793 properties, IChemicalDefinition definition) {
        super(block, properties);
        this.definition = definition;
    }

    @Override
    public void method_7851(class_1799 itemStack, class_1792.class_9635 tooltipContext, List<class_2561> components, class_1836 tooltipFlag) {
        // The symbol, atomic number and compound definition come from the item this lookup
        // returns, not from the definition. A name that matches neither item type leaves only the
        // temperature line.
        class_1792 chemItem = ChemUtils.getChemicalFromID(definition.getName());
        if(chemItem instanceof ElementItem element) {
            // For a symbol Fe and atomic number 26 this builds the line Fe (26), with the symbol
            // and the number each formatted separately.
            components.add(class_2561.method_43473()
                    .method_10852(class_2561.method_43470(element.getSymbol()).method_27692(class_124.field_1075))
                    .method_27693(" (")
                    .method_10852(class_2561.method_43470(String.valueOf(element.getAtomicNumber())).method_27692(class_124.field_1065))
                    .method_27693(")"));
        }
        else if(chemItem instanceof CompoundItem compound) {
            components.add(ChemUtils.toSubscript(compound.getDefinition().toString().toUpperCase()));
        }

        // One float drives both the text, formatted in the unit chosen in MEClientConfig, and its
        // colour from ColorUtils.
        float temp = definition.getFreezingPoint();

        components.add(
                class_2561.method_43470(MEClientConfig.selectedUnit.format(temp))
                        .method_27696(ColorUtils.getDynamicTempTextColor(temp))
        );
        // Calling super last places these lines ahead of any the parent adds.
        super.method_7851(itemStack, tooltipContext, components, tooltipFlag);
    }

    public int getChemicalColor() {
        // Returns 0 when no definition was given, otherwise the definition's opaque colour.
        return definition == null ? 0 : definition.getOpaqueChemicalColor();
    }

    @Override
    public IChemicalDefinition getChemicalDefinition() {
        return definition;
    }
}
