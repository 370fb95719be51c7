/*
 * Shared attributes for chemical fluids and gases, built from a chemical definition and lazy
 * suppliers for the bucket item, the source and flowing fluids, and the block. Textures, color and
 * the lighter-than-air test come from the definition. Subclasses add names, flow and density
 * rules. Each supplier is read on every getter call, so the objects it returns only need to exist
 * once something first asks for them.
 */
package dev.fenrerio.arrow.modernelements.data;

import dev.architectury.core.fluid.ArchitecturyFluidAttributes;
import dev.architectury.fluid.FluidStack;
import dev.fenrerio.arrow.modernelements.libs.MEConstants;

import java.util.function.Supplier;

import net.minecraft.class_1755;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_2960;
import net.minecraft.class_3611;

import org.jetbrains.annotations.Nullable;

/**
 * T sets the block type that the block supplier returns: the fluid subclass uses class_2404 and
 * the gas subclass uses GasBlock.
 */
public abstract class ChemicalAttributes<T extends class_2404> implements ArchitecturyFluidAttributes {
    private final IChemicalDefinition definition;
    private final Supplier<class_1755> itemSupplier;
    private final Supplier<class_3611> sourceSupplier;
    private final Supplier<class_3611> flowingSupplier;
    private final Supplier<T> blockSupplier;

    public ChemicalAttributes(IChemicalDefinition definition, Supplier<class_1755> itemSupplier, Supplier<class_3611> sourceSupplier, Supplier<class_3611> flowingSupplier, Supplier<T> blockSupplier) {
        this.definition = definition;
        this.itemSupplier = itemSupplier;
        this.sourceSupplier = sourceSupplier;
        this.flowingSupplier = flowingSupplier;
        this.blockSupplier = blockSupplier;
    }

    public IChemicalDefinition getDefinition() {
        return definition;
    }

    @Override
    public class_3611 getFlowingFluid() {
        return flowingSupplier.get();
    }

    @Override
    public class_3611 getSourceFluid() {
        return sourceSupplier.get();
    }

    public @Nullable class_1792 getBucketItem() {
        return itemSupplier.get();
    }

    public @Nullable class_2404 getBlock() {
        return blockSupplier.get();
    }

    /**
     * Returns false for every chemical, and neither subclass shown overrides it.
     */
    public boolean canConvertToSource() {
        return false;
    }

    // Lighter-than-air chemicals use the mod's own texture, the rest reuse the water texture
    public class_2960 getSourceTexture(@Nullable FluidStack fluidStack, @Nullable class_1920 blockAndTintGetter, @Nullable class_2338 blockPos) {
        return isLighterThanAir() ? MEConstants.makeResourceLocation("block/chemical_fluid_still") : class_2960.method_60656("block/water_still");
    }

    public class_2960 getFlowingTexture(@Nullable FluidStack fluidStack, @Nullable class_1920 blockAndTintGetter, @Nullable class_2338 blockPos) {
        return isLighterThanAir() ? MEConstants.makeResourceLocation("block/chemical_fluid_flow") : class_2960.method_60656("block/water_flow");
    }

    public int getColor(@Nullable FluidStack fluidStack, @Nullable class_1920 blockAndTintGetter, @Nullable class_2338 blockPos) {
        // The stack, level and position are ignored, so every call gives the same color for the
        // whole definition.
        return getColor();
    }

    @Override
    public int getColor() {
        // Uses the transparent color, which keeps an alpha byte, not the opaque one.
        return definition.getTransparentChemicalColor();
    }

    // 28.97 is the average molecular weight of air
    public boolean isLighterThanAir(@Nullable FluidStack fluidStack, @Nullable class_1920 blockAndTintGetter, @Nullable class_2338 blockPos) {
        // The test is strictly less than: a weight of 2.016 gives true, 32 gives false, and
        // exactly 28.97 gives false.
        return definition.getMolecularWeight() < 28.97f;
    }

    public class_1814 getRarity(@Nullable FluidStack fluidStack, @Nullable class_1920 blockAndTintGetter, @Nullable class_2338 blockPos) {
        // One fixed rarity for all chemicals, whatever the stack.
        return class_1814.field_8906;
    }
}
