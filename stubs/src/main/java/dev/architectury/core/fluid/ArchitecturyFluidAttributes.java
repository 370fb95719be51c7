// Stand-in for Architectury API's ArchitecturyFluidAttributes: what a fluid is like (textures, colour, physics), per stack and place.
package dev.architectury.core.fluid;

import dev.architectury.fluid.FluidStack;

import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3611;
import net.minecraft.class_4538;

public interface ArchitecturyFluidAttributes {
    String getTranslationKey(FluidStack stack);

    class_3611 getFlowingFluid();

    class_3611 getSourceFluid();

    boolean canConvertToSource();

    int getSlopeFindDistance(class_4538 level);

    int getDropOff(class_4538 level);

    class_1792 getBucketItem();

    int getTickDelay(class_4538 level);

    float getExplosionResistance();

    class_2404 getBlock();

    class_2960 getSourceTexture(FluidStack stack, class_1920 level, class_2338 pos);

    default class_2960 getSourceTexture() {
        return getSourceTexture(null, null, null);
    }

    class_2960 getFlowingTexture(FluidStack stack, class_1920 level, class_2338 pos);

    default class_2960 getFlowingTexture() {
        return getFlowingTexture(null, null, null);
    }

    int getColor(FluidStack stack, class_1920 level, class_2338 pos);

    default int getColor() {
        return getColor(null, null, null);
    }

    int getLuminosity(FluidStack stack, class_1920 level, class_2338 pos);

    int getDensity(FluidStack stack, class_1920 level, class_2338 pos);

    int getTemperature(FluidStack stack, class_1920 level, class_2338 pos);

    default int getTemperature() {
        return getTemperature(null, null, null);
    }

    int getViscosity(FluidStack stack, class_1920 level, class_2338 pos);

    default int getViscosity() {
        return getViscosity(null, null, null);
    }

    boolean isLighterThanAir(FluidStack stack, class_1920 level, class_2338 pos);

    default boolean isLighterThanAir() {
        return isLighterThanAir(null, null, null);
    }

    class_1814 getRarity(FluidStack stack, class_1920 level, class_2338 pos);

    class_3414 getFillSound(FluidStack stack, class_1920 level, class_2338 pos);

    class_3414 getEmptySound(FluidStack stack, class_1920 level, class_2338 pos);
}
