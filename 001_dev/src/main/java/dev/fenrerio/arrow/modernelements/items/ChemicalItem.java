/*
 * Plain chemical item whose tooltip adds the definition's own component and then its freezing
 * point, without the item lookup that the block and bucket items use.
 */
package dev.fenrerio.arrow.modernelements.items;

import dev.fenrerio.arrow.modernelements.config.MEClientConfig;
import dev.fenrerio.arrow.modernelements.data.IChemicalDefinition;
import dev.fenrerio.arrow.modernelements.data.IChemicalObject;
import dev.fenrerio.arrow.modernelements.libs.ColorUtils;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/**
 * Generic item for a chemical substance described by an {@link IChemicalDefinition}.
 *
 * <p>The tooltip shows the definition's component, followed by its freezing point.</p>
 *
 * @see IChemicalDefinition
 * @see IChemicalObject
 * @see net.minecraft.class_1792
 */
public class ChemicalItem extends class_1792 implements IChemicalObject {
    private final IChemicalDefinition definition;

    public ChemicalItem(class_1792.class_1793 properties, IChemicalDefinition definition) {
        super(properties);
        this.definition = definition;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 tooltipContext, List<class_2561> components, class_1836 tooltipFlag) {
        // With no definition nothing is added, not even the parent's lines.
        if(definition == null) return;

        // The definition supplies the identity text directly, so this works for any
        // IChemicalDefinition, not just elements or compounds.
        components.add(definition.getComponent());

        float temp = definition.getFreezingPoint();

        // The same temperature feeds the unit formatter from MEClientConfig and the colour from
        // ColorUtils, so the text and its colour describe one value.
        components.add(
                class_2561.method_43470(MEClientConfig.selectedUnit.format(temp))
                        .method_27696(ColorUtils.getDynamicTempTextColor(temp))
        );
        super.method_7851(stack, tooltipContext, components, tooltipFlag);
    }

    public int getChemicalColor() {
        // Returns 0 when no definition was given.
        return definition == null ? 0 : definition.getOpaqueChemicalColor();
    }

    @Override
    public IChemicalDefinition getChemicalDefinition() {
        return definition;
    }
}
