package dev.fenrerio.arrow.modernelements.blocks;

import dev.fenrerio.arrow.modernelements.fluids.ChemicalGas;

import net.minecraft.class_2404;
import net.minecraft.class_4970;

/**
 * Block placed by a gas. It keeps the flowing gas it was built with, so the gas's attributes and
 * definition can be read back from the block.
 */
public class GasBlock extends class_2404 {

    final ChemicalGas gas;

    public GasBlock(ChemicalGas.Flowing gas, class_4970.class_2251 properties) {
        super(gas, properties);
        this.gas = gas;
    }

    public ChemicalGas getChemicalGas() {
        return gas;
    }
}
