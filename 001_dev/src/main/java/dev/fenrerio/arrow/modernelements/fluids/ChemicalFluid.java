/*
 * Liquid fluid types carrying ChemicalFluidAttributes. The constructor hands the attributes to
 * ArchitecturyFlowingFluid and also keeps them, so getAttributes gives the same object through the
 * IChemicalAttributes interface. Source and Flowing only pass the attributes on and differ in type
 * alone.
 */
package dev.fenrerio.arrow.modernelements.fluids;

import dev.architectury.core.fluid.ArchitecturyFlowingFluid;
import dev.fenrerio.arrow.modernelements.data.ChemicalFluidAttributes;
import dev.fenrerio.arrow.modernelements.data.IChemicalAttributes;

/**
 * Liquid form of a chemical, as a source and a flowing variant that share one attributes object.
 */
public abstract class ChemicalFluid extends ArchitecturyFlowingFluid implements IChemicalAttributes {

    /**
     * The same object given to the superclass, so both views read one set of attributes.
     */
    private final ChemicalFluidAttributes attributes;

    protected ChemicalFluid(ChemicalFluidAttributes attributes) {
        super(attributes);
        this.attributes = attributes;
    }

    @Override
    public ChemicalFluidAttributes getAttributes() {
        return attributes;
    }

    public static class Source extends ChemicalFluid {
        public Source(ChemicalFluidAttributes attributes) {
            super(attributes);
        }
    }

    public static class Flowing extends ChemicalFluid {
        public Flowing(ChemicalFluidAttributes attributes) {
            super(attributes);
        }
    }
}
