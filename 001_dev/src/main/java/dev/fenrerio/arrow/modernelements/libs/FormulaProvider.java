/*
 * Serializes every registered chemical formula to JSON during data generation, writing item
 * formulas and fluid formulas through two separate path providers supplied at construction. Each
 * map entry is encoded with Formula.CODEC, and the entry's key picks the output file.
 */
package dev.fenrerio.arrow.modernelements.libs;

import com.mojang.serialization.JsonOps;

import dev.fenrerio.arrow.modernelements.ModernElements;
import dev.fenrerio.arrow.modernelements.data.Formula;

import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.class_2405;
import net.minecraft.class_7403;
import net.minecraft.class_7784;

import org.jetbrains.annotations.NotNull;

public class FormulaProvider implements class_2405 {

    private final class_7784.class_7489 itemPathProvider;
    private final class_7784.class_7489 fluidPathProvider;

    public FormulaProvider(class_7784.class_7489 itemPathProvider, class_7784.class_7489 fluidPathProvider) {
        this.itemPathProvider = itemPathProvider;
        this.fluidPathProvider = fluidPathProvider;
    }

    @Override
    public @NotNull CompletableFuture<?> method_10319(@NotNull class_7403 cachedOutput) {
        // An encoding failure throws from getOrThrow rather than being skipped, so one bad formula
        // aborts the run. The stream is lazy, so its writes start only when toArray pulls it
        // below.
        Stream<? extends CompletableFuture<?>> itemFutures = ModernElements.getInstance().getFormulaRegistry().getChemicalMap().entrySet().stream().map(entry -> {
            // Each formula is written to the path that itemPathProvider derives from its key.
            return Formula.CODEC.encodeStart(JsonOps.INSTANCE, entry.getValue()).map((stateJson) -> class_2405.method_10320(cachedOutput, stateJson, this.itemPathProvider.method_44107(entry.getKey()))).getOrThrow();
        });

        Stream<? extends CompletableFuture<?>> fluidFutures = ModernElements.getInstance().getFormulaRegistry().getFluidChemicalMap().entrySet().stream().map(entry -> {
            return Formula.CODEC.encodeStart(JsonOps.INSTANCE, entry.getValue()).map((stateJson) -> class_2405.method_10320(cachedOutput, stateJson, this.fluidPathProvider.method_44107(entry.getKey()))).getOrThrow();
        });

        // The combined future completes once every item and fluid write has finished, and
        // completes exceptionally if any of them fails.
        return CompletableFuture.allOf(Stream.concat(itemFutures, fluidFutures).toArray(CompletableFuture[]::new));
    }

    @Override
    public @NotNull String method_10321() {
        // This is the label under which the data generator reports this provider.
        return "Chemical Formulas";
    }
}
