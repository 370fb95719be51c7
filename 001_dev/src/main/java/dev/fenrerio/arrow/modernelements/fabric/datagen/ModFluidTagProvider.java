/*
 * Generates two fluid tags, c:fluids and forge:fluids, and fills both with every registered liquid
 * and gas in both its source and flowing form, so the two tag conventions list the same fluids.
 */
package dev.fenrerio.arrow.modernelements.fabric.datagen;

import dev.fenrerio.arrow.modernelements.registries.GasesRegistry;
import dev.fenrerio.arrow.modernelements.registries.LiquidsRegistry;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_2960;
import net.minecraft.class_3611;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

public class ModFluidTagProvider extends FabricTagProvider.FluidTagProvider {
    /**
     * The two tag keys share the path 'fluids' and differ only in namespace, 'c' versus 'forge'.
     */
    private static final class_6862<class_3611> C_FLUIDS = class_6862.method_40092(class_7924.field_41270, class_2960.method_60655("c", "fluids"));
    private static final class_6862<class_3611> FORGE_FLUIDS = class_6862.method_40092(class_7924.field_41270, class_2960.method_60655("forge", "fluids"));

    public ModFluidTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> completableFuture) {
        super(output, completableFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // Each builder is fetched once and shared by all four loops, and every fluid is added to
        // both builders so the two tags stay identical.
        FabricTagProvider.FabricTagBuilder cFluids = this.getOrCreateTagBuilder(C_FLUIDS);
        FabricTagProvider.FabricTagBuilder forgeFluids = this.getOrCreateTagBuilder(FORGE_FLUIDS);

        LiquidsRegistry.getFluids().values().forEach(fluid -> {
            cFluids.add(fluid.get());
            forgeFluids.add(fluid.get());
        });
        LiquidsRegistry.getFlowingFluids().values().forEach(fluid -> {
            cFluids.add(fluid.get());
            forgeFluids.add(fluid.get());
        });

        // Gas entries go into the same two fluid tags as liquids, again as both source and flowing
        // variants.
        GasesRegistry.getGases().values().forEach(fluid -> {
            cFluids.add(fluid.get());
            forgeFluids.add(fluid.get());
        });
        GasesRegistry.getFlowingGases().values().forEach(fluid -> {
            cFluids.add(fluid.get());
            forgeFluids.add(fluid.get());
        });
    }
}
