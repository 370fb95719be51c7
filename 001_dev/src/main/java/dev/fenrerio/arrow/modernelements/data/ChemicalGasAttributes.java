/*
 * Gas behaviour for a chemical, derived from its definition. Lighter gases search farther for
 * slopes, viscosity rises slowly with molecular weight and sets the tick delay, and density takes
 * its sign from the lighter-than-air test. Temperature and luminosity follow the boiling point,
 * not the melting point.
 */
package dev.fenrerio.arrow.modernelements.data;

import dev.architectury.fluid.FluidStack;
import dev.fenrerio.arrow.modernelements.blocks.GasBlock;

import java.util.function.Supplier;

import net.minecraft.class_1755;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3611;
import net.minecraft.class_4538;

import org.jetbrains.annotations.Nullable;

public class ChemicalGasAttributes extends ChemicalAttributes<GasBlock> {

    public ChemicalGasAttributes(
            IChemicalDefinition definition,
            Supplier<class_1755> itemSupplier,
            Supplier<class_3611> stillSupplier,
            Supplier<class_3611> flowingSupplier,
            Supplier<GasBlock> blockSupplier
    ) {
        super(definition, itemSupplier, stillSupplier, flowingSupplier, blockSupplier);
    }

    public @Nullable String getTranslationKey(@Nullable FluidStack fluidStack) {
        // The key is "modernelements.gas." plus the definition name, kept apart from the fluid
        // key.
        return "modernelements.gas." + getDefinition().getName();
    }

    public int getSlopeFindDistance(@Nullable class_4538 levelReader) {
        // Flooring the weight at 1 avoids dividing by zero. A weight of 2 gives 4 + 14 = 18,
        // capped at 6; a weight of 44 gives 4 + 0 = 4.
        return Math.clamp(4 + (int) (28.97f / Math.max(1, getDefinition().getMolecularWeight())), 4, 6);
    }

    public int getDropOff(@Nullable class_4538 levelReader) {
        return 1;
    }

    public int getTickDelay(@Nullable class_4538 levelReader) {
        // A viscosity of 56 gives 1, and 150 or more gives the cap of 3.
        return Math.clamp(getViscosity() / 50, 1, 3);
    }

    public float getExplosionResistance() {
        return 100.0f;
    }

    public int getLuminosity(@Nullable FluidStack fluidStack, @Nullable class_1920 blockAndTintGetter, @Nullable class_2338 blockPos) {
        // Gives full level 15 when the reported temperature is at least 1000, otherwise 0.
        return getTemperature() >= 1000 ? 15 : 0;
    }

    public int getDensity(@Nullable FluidStack fluidStack, @Nullable class_1920 blockAndTintGetter, @Nullable class_2338 blockPos) {
        int gasDensity = (int)(getDefinition().getMolecularWeight() * 10);
        // A weight of 2 gives 20, and 0.5 gives 5, raised to 10. Lighter-than-air gases get the
        // negated value.
        return (isLighterThanAir(fluidStack, blockAndTintGetter, blockPos) ? -1 : 1) * Math.clamp(gasDensity, 10, 1000);
    }

    public int getTemperature(@Nullable FluidStack fluidStack, @Nullable class_1920 blockAndTintGetter, @Nullable class_2338 blockPos) {
        return (int) getDefinition().getBoilingPoint();
    }

    public int getViscosity(@Nullable FluidStack fluidStack, @Nullable class_1920 blockAndTintGetter, @Nullable class_2338 blockPos) {
        // A weight of 32 gives 32 / 5 = 6.4, so 50 + 6.4 truncates to 56, kept between 10 and 300.
        float mwFactor = getDefinition().getMolecularWeight() / 5f;

        int viscosity = (int)(50 + (mwFactor));
        return Math.clamp(viscosity, 10, 300);
    }

    public @Nullable class_3414 getFillSound(@Nullable FluidStack fluidStack, @Nullable class_1920 blockAndTintGetter, @Nullable class_2338 blockPos) {
        return class_3417.field_15126;
    }

    public @Nullable class_3414 getEmptySound(@Nullable FluidStack fluidStack, @Nullable class_1920 blockAndTintGetter, @Nullable class_2338 blockPos) {
        return class_3417.field_14834;
    }
}
