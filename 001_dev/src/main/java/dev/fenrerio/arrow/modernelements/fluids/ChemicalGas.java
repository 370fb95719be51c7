/*
 * Gaseous fluid types carrying ChemicalGasAttributes. The constructor hands the attributes to
 * ArchitecturyFlowingFluid and also keeps them, so getAttributes gives the same object through the
 * IChemicalAttributes interface. Source and Flowing only pass the attributes on and differ in type
 * alone.
 */
package dev.fenrerio.arrow.modernelements.fluids;

import dev.architectury.core.fluid.ArchitecturyFlowingFluid;
import dev.fenrerio.arrow.modernelements.data.ChemicalGasAttributes;
import dev.fenrerio.arrow.modernelements.data.IChemicalAttributes;

/**
 * Gaseous form of a chemical, as a source and a flowing variant that share one attributes object.
 */
public abstract class ChemicalGas extends ArchitecturyFlowingFluid implements IChemicalAttributes {

    /**
     * The same object given to the superclass, so both views read one set of attributes.
     */
    private final ChemicalGasAttributes attributes;

    protected ChemicalGas(ChemicalGasAttributes attributes) {
        super(attributes);
        this.attributes = attributes;
    }

    @Override
    public ChemicalGasAttributes getAttributes() {
        return attributes;
    }

    public static class Source extends ChemicalGas {
        public Source(ChemicalGasAttributes attributes) {
            super(attributes);
        }
    }

    public static class Flowing extends ChemicalGas {
        public Flowing(ChemicalGasAttributes attributes) {
            super(attributes);
        }
    }
}
