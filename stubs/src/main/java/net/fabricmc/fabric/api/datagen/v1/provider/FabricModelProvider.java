// Stand-in for Fabric API's FabricModelProvider (data generation): block states and models under assets/<namespace>/.
// The game's model generators it hands out are reduced to what ModModelProvider calls, with plain names.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7403;
import net.minecraft.class_7784;
import net.minecraft.class_7923;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public abstract class FabricModelProvider implements class_2405 {
    private final class_7784.class_7489 blockStates;
    private final class_7784.class_7489 models;
    private class_7403 cachedOutput;
    private final List<CompletableFuture<?>> writes = new ArrayList<>();

    public FabricModelProvider(FabricDataOutput output) {
        this.blockStates = output.method_45973(class_7784.class_7490.RESOURCE_PACK, "blockstates");
        this.models = output.method_45973(class_7784.class_7490.RESOURCE_PACK, "models");
    }

    public abstract void generateBlockStateModels(BlockModelGenerators blockStateModelGenerator);

    public abstract void generateItemModels(ItemModelGenerators itemModelGenerator);

    @Override
    public CompletableFuture<?> method_10319(class_7403 cachedOutput) {
        this.cachedOutput = cachedOutput;
        generateBlockStateModels(new BlockModelGenerators());
        generateItemModels(new ItemModelGenerators());
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String method_10321() {
        return "Model Definitions";
    }

    private void save(Path path, JsonObject json) {
        writes.add(class_2405.method_10320(cachedOutput, json, path));
    }

    private static JsonObject model(String parent) {
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent);
        return json;
    }

    /** The model id of a block: <namespace>:block/<path>. */
    private static class_2960 blockModel(class_2248 block) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return class_2960.method_60655(id.method_12836(), "block/" + id.method_12832());
    }

    /** The game's block model generators. */
    public final class BlockModelGenerators {
        /** A cube with one texture on every side, and the block state that shows it. */
        public void cubeAll(class_2248 block, class_2960 texture) {
            class_2960 modelId = blockModel(block);
            JsonObject model = model("minecraft:block/cube_all");
            JsonObject textures = new JsonObject();
            textures.addProperty("all", texture.toString());
            model.add("textures", textures);
            save(models.method_44107(modelId), model);
            JsonObject variant = new JsonObject();
            variant.addProperty("model", modelId.toString());
            JsonObject variants = new JsonObject();
            variants.add("", variant);
            JsonObject state = new JsonObject();
            state.add("variants", variants);
            save(blockStates.method_44107(class_7923.field_41175.method_10221(block)), state);
        }
    }

    /** The game's item model generators. */
    public final class ItemModelGenerators {
        /** A flat item drawn from its layers, layer0 first; the game tints a layer by its index. */
        public void generated(class_1792 item, class_2960... layers) {
            JsonObject model = model("minecraft:item/generated");
            JsonObject textures = new JsonObject();
            for (int i = 0; i < layers.length; i++) textures.addProperty("layer" + i, layers[i].toString());
            model.add("textures", textures);
            save(path(item), model);
        }

        /** An item shown as a block's model. */
        public void block(class_1792 item, class_2248 block) {
            save(path(item), model(blockModel(block).toString()));
        }

        private Path path(class_1792 item) {
            class_2960 id = class_7923.field_41178.method_10221(item);
            return models.method_44107(class_2960.method_60655(id.method_12836(), "item/" + id.method_12832()));
        }
    }
}
