// Stand-in for Fabric API's FabricRecipeProvider (data generation): writes recipes to data/<namespace>/recipe/<path>.json.
// The game's recipe output and its storage-recipe helper are reduced to what ModRecipeProvider calls, with plain names.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1935;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7784;
import net.minecraft.class_7923;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public abstract class FabricRecipeProvider implements class_2405 {
    private final class_7784.class_7489 recipes;

    public FabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.recipes = output.method_45973(class_7784.class_7490.field_39367, "recipe");
    }

    public abstract void generate(RecipeOutput exporter);

    @Override
    public CompletableFuture<?> method_10319(class_7403 cachedOutput) {
        List<CompletableFuture<?>> writes = new ArrayList<>();
        // Only the recipe JSON is written, and a repeated id is written twice, unlike the game's
        // exporter, which also writes each recipe's unlock advancement and throws on a duplicate
        // id.
        generate((id, recipe) -> writes.add(class_2405.method_10320(cachedOutput, recipe, recipes.method_44107(id))));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override
    public String method_10321() {
        return "Recipes";
    }

    /**
     * Nine of `unpacked` in a 3x3 grid make one `packed`, and one `packed` gives nine `unpacked` back; the recipes are named
     * <packed>_from_<unpacked> and <unpacked>_from_<packed>.
     */
    public static void nineBlockStorageRecipes(RecipeOutput exporter, class_1935 unpacked, class_1935 packed) {
        class_2960 small = class_7923.field_41178.method_10221(unpacked.method_8389());
        class_2960 big = class_7923.field_41178.method_10221(packed.method_8389());
        JsonObject shaped = recipe("minecraft:crafting_shaped", big, 1);
        JsonObject key = new JsonObject();
        key.add("#", ingredient(small));
        shaped.add("key", key);
        JsonArray pattern = new JsonArray();
        for (int i = 0; i < 3; i++) pattern.add("###");
        shaped.add("pattern", pattern);
        exporter.accept(class_2960.method_60655(big.method_12836(), big.method_12832() + "_from_" + small.method_12832()), shaped);
        JsonObject shapeless = recipe("minecraft:crafting_shapeless", small, 9);
        JsonArray ingredients = new JsonArray();
        ingredients.add(ingredient(big));
        shapeless.add("ingredients", ingredients);
        exporter.accept(class_2960.method_60655(small.method_12836(), small.method_12832() + "_from_" + big.method_12832()), shapeless);
    }

    private static JsonObject recipe(String type, class_2960 result, int count) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        // The category is always misc here, unlike the game's helper, which takes a category for
        // each of the two recipes.
        json.addProperty("category", "misc");
        JsonObject stack = new JsonObject();
        stack.addProperty("count", count);
        stack.addProperty("id", result.toString());
        json.add("result", stack);
        return json;
    }

    private static JsonObject ingredient(class_2960 item) {
        JsonObject json = new JsonObject();
        json.addProperty("item", item.toString());
        return json;
    }

    /** The game's recipe output: takes each recipe, by id. */
    @FunctionalInterface
    public interface RecipeOutput {
        void accept(class_2960 id, JsonObject recipe);
    }
}
