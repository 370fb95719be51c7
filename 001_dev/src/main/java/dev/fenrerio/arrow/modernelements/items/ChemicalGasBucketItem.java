/*
 * Bucket item for a gas-state chemical, built like ChemicalBucketItem but reporting the boiling
 * point. Its tooltip resolves the chemical's item by name to choose an identity line: element
 * symbol with atomic number, a compound formula, or nothing for other item types. It then adds the
 * temperature, formatted in the client's selected unit and coloured by ColorUtils from the same
 * value.
 */
package dev.fenrerio.arrow.modernelements.items;

import dev.fenrerio.arrow.modernelements.config.MEClientConfig;
import dev.fenrerio.arrow.modernelements.data.IChemicalDefinition;
import dev.fenrerio.arrow.modernelements.data.IChemicalObject;
import dev.fenrerio.arrow.modernelements.libs.ChemUtils;
import dev.fenrerio.arrow.modernelements.libs.ColorUtils;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1755;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_3611;

/**
 * Bucket item for gas-state chemicals.
 *
 * <p>The tooltip shows the chemical's symbol or formula, followed by its boiling point.</p>
 *
 * @see ChemicalBucketItem
 * @see net.minecraft.class_1755
 */
public class ChemicalGasBucketItem extends class_1755 implements IChemicalObject {
    private final IChemicalDefinition definition;

    public ChemicalGasBucketItem(class_3611 fluid, class_1792.class_1793 properties, IChemicalDefinition definition) {
        super(fluid, properties);
        this.definition = definition;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 tooltipContext, List<class_2561> components, class_1836 tooltipFlag) {
        // A null definition ends the method before the parent's lines are added as well.
        if(definition == null) return;
        String chemicalId = definition.getName();
        // A name that resolves to neither ElementItem nor CompoundItem leaves only the temperature
        // line.
        class_1792 chemItem = ChemUtils.getChemicalFromID(chemicalId);
        if(chemItem instanceof ElementItem element) {
            components.add(class_2561.method_43473()
                    .method_10852(class_2561.method_43470(element.getSymbol()).method_27692(class_124.field_1075))
                    .method_27693(" (")
                    .method_10852(class_2561.method_43470(String.valueOf(element.getAtomicNumber())).method_27692(class_124.field_1065))
                    .method_27693(")"));
        }
        else if(chemItem instanceof CompoundItem compound) {
            components.add(ChemUtils.toSubscript(compound.getDefinition().toString().toUpperCase()));
        }

        // Boiling point is the temperature shown for gas buckets.
        float temp = definition.getBoilingPoint();

        components.add(
                class_2561.method_43470(MEClientConfig.selectedUnit.format(temp))
                        .method_27696(ColorUtils.getDynamicTempTextColor(temp))
        );
        // The parent's lines follow the ones added above.
        super.method_7851(stack, tooltipContext, components, tooltipFlag);
    }

    public int getChemicalColor() {
        // 0 is the fallback colour when no definition was given.
        return definition == null ? 0 : definition.getOpaqueChemicalColor();
    }

    @Override
    public IChemicalDefinition getChemicalDefinition() {
        return definition;
    }
}
