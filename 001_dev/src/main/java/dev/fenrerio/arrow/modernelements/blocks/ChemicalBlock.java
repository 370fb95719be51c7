/*
 * A block that holds a chemical definition given at construction and reports it, and its opaque
 * color, through the chemical-object interface.
 */
package dev.fenrerio.arrow.modernelements.blocks;

import dev.fenrerio.arrow.modernelements.data.IChemicalDefinition;
import dev.fenrerio.arrow.modernelements.data.IChemicalObject;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class ChemicalBlock extends class_2248 implements IChemicalObject {

    final IChemicalDefinition definition;

    public ChemicalBlock(class_4970.class_2251 properties, IChemicalDefinition definition) {
        super(properties);
        this.definition = definition;
    }

    public int getChemicalColor() {
        // A null definition gives color 0 instead of throwing.
        return definition == null ? 0 : definition.getOpaqueChemicalColor();
    }

    @Override
    public IChemicalDefinition getChemicalDefinition() {
        return definition;
    }
}
