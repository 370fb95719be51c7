/*
 * Liquid behaviour for a chemical, derived from its definition. Viscosity grows with molecular
 * weight times melting point, and slope search, drop-off and tick delay are clamped functions of
 * viscosity. Density takes its sign from the lighter-than-air test, and luminosity and temperature
 * follow the melting point.
 */
package dev.fenrerio.arrow.modernelements.data;

import dev.architectury.fluid.FluidStack;

import java.util.function.Supplier;

import net.minecraft.class_1755;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3611;
import net.minecraft.class_4538;

import org.jetbrains.annotations.Nullable;

public class ChemicalFluidAttributes extends ChemicalAttributes<class_2404> {
    public ChemicalFluidAttributes(
            IChemicalDefinition definition,
            Supplier<class_1755> itemSupplier,
            Supplier<class_3611> sourceSupplier,
            Supplier<class_3611> flowingSupplier,
            Supplier<class_2404> blockSupplier
    ) {
        super(definition, itemSupplier, sourceSupplier, flowingSupplier, blockSupplier);
    }

    public @Nullable String getTranslationKey(@Nullable FluidStack fluidStack) {
        // The key is "modernelements.fluid." plus the definition name; the stack is ignored.
        return "modernelements.fluid." + getDefinition().getName();
    }

    public int getSlopeFindDistance(@Nullable class_4538 levelReader) {
        // Uses integer division: a viscosity of 500 gives 5, clamped to 4, and 8000 gives 5 - 4 =
        // 1.
        return Math.clamp(5 - (getViscosity() / 2000), 1, 4);
    }

    public int getDropOff(@Nullable class_4538 levelReader) {
        // A viscosity of 500 gives 1, 4000 gives 2 and 8000 gives 3.
        return Math.clamp(1 + (getViscosity() / 4000), 1, 4);
    }

    public int getTickDelay(@Nullable class_4538 levelReader) {
        // A viscosity of 1218 gives 6, 500 gives 2 (raised to 5), and 8000 gives 40 (capped at
        // 30).
        return Math.clamp(getViscosity() / 200, 5, 30);
    }

    public float getExplosionResistance() {
        return 100.0f;
    }

    public int getLuminosity(@Nullable FluidStack fluidStack, @Nullable class_1920 blockAndTintGetter, @Nullable class_2338 blockPos) {
        // Gives full level 15 only when the melting point is at least 1000, otherwise 0.
        return getDefinition().getMeltingPoint() >= 1000 ? 15 : 0;
    }

    public int getDensity(@Nullable FluidStack fluidStack, @Nullable class_1920 blockAndTintGetter, @Nullable class_2338 blockPos) {
        // A weight of 18 gives 1000 + 180 = 1180; the cast drops any fraction.
        int baseDensity = (int)(1000 + (getDefinition().getMolecularWeight() * 10));

        // Lighter-than-air chemicals get a negative density: the size stays within 1..10000 and
        // only the sign changes.
        return (isLighterThanAir(fluidStack, blockAndTintGetter, blockPos) ? -1 : 1) * Math.clamp(baseDensity, 1, 10_000);
    }

    public int getTemperature(@Nullable FluidStack fluidStack, @Nullable class_1920 blockAndTintGetter, @Nullable class_2338 blockPos) {
        return (int) getDefinition().getMeltingPoint();
    }

    public int getViscosity(@Nullable FluidStack fluidStack, @Nullable class_1920 blockAndTintGetter, @Nullable class_2338 blockPos) {
        float mwFactor = getDefinition().getMolecularWeight() / 15f;
        float tempFactor = getDefinition().getMeltingPoint() / 150f;

        // A weight of 18 and melting point of 273 give 1.2 * 1.82 * 100 = 218.4, so 1218, which is
        // then held between 500 and 8000.
        int viscosity = (int)(1000 + (mwFactor * tempFactor * 100));
        return Math.clamp(viscosity, 500, 8000);
    }

    public @Nullable class_3414 getFillSound(@Nullable FluidStack fluidStack, @Nullable class_1920 blockAndTintGetter, @Nullable class_2338 blockPos) {
        return class_3417.field_15126;
    }

    public @Nullable class_3414 getEmptySound(@Nullable FluidStack fluidStack, @Nullable class_1920 blockAndTintGetter, @Nullable class_2338 blockPos) {
        return class_3417.field_14834;
    }
}
