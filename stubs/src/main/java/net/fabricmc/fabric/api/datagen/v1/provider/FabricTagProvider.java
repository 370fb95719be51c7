// Stand-in for Fabric API's FabricTagProvider (data generation): writes each tag it builds to data/<namespace>/tags/<registry>/<path>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2378;
import net.minecraft.class_2405;
import net.minecraft.class_3611;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7784;
import net.minecraft.class_7923;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public abstract class FabricTagProvider<T> implements class_2405 {
    private final FabricDataOutput output;
    private final class_2378<T> registry;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final Map<class_6862<T>, FabricTagBuilder> builders = new LinkedHashMap<>();

    protected FabricTagProvider(FabricDataOutput output, class_2378<T> registry, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registry = registry;
        this.registriesFuture = registriesFuture;
    }

    /** addTags */
    protected abstract void method_10514(class_7225.class_7874 wrapperLookup);

    protected FabricTagBuilder getOrCreateTagBuilder(class_6862<T> tag) {
        return builders.computeIfAbsent(tag, key -> new FabricTagBuilder());
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 cachedOutput) {
        // This blocks until the registry lookup is ready, while the game's tag provider waits on
        // that future asynchronously.
        method_10514(registriesFuture.join());
        // Only the path of the registry id is used here, while the game's tag folder also adds the
        // namespace for registries outside minecraft.
        class_7784.class_7489 paths = output.method_45973(class_7784.class_7490.field_39367, "tags/" + registry.method_30517().method_29177().method_12832());
        return CompletableFuture.allOf(builders.entrySet().stream().map(entry -> {
            JsonObject json = new JsonObject();
            json.add("values", entry.getValue().values);
            return class_2405.method_10320(cachedOutput, json, paths.method_44107(entry.getKey().location()));
        }).toArray(CompletableFuture[]::new));
    }

    @Override
    public String method_10321() {
        return "Tags for " + registry.method_30517().method_29177();
    }

    /** One tag's entries, by their registry ids. */
    public final class FabricTagBuilder {
        private final JsonArray values = new JsonArray();

        public FabricTagBuilder add(T element) {
            values.add(registry.method_10221(element).toString());
            return this;
        }
    }

    public abstract static class FluidTagProvider extends FabricTagProvider<class_3611> {
        public FluidTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, class_7923.field_41173, registriesFuture);
        }
    }
}
