// Stand-in for Fabric API's FabricLanguageProvider (data generation): writes assets/<mod id>/lang/en_us.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7784;
import net.minecraft.class_7923;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

public abstract class FabricLanguageProvider implements class_2405 {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;

    protected FabricLanguageProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    public abstract void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder translationBuilder);

    @Override
    public CompletableFuture<?> method_10319(class_7403 cachedOutput) {
        Map<String, String> entries = new TreeMap<>();
        // A key added twice keeps its last value here, unlike Fabric API's builder, which throws
        // on a duplicate translation key.
        generateTranslations(registriesFuture.join(), entries::put);
        JsonObject json = new JsonObject();
        entries.forEach(json::addProperty);
        return class_2405.method_10320(cachedOutput, json, output.method_45973(class_7784.class_7490.RESOURCE_PACK, "lang")
                .method_44107(class_2960.method_60655(output.getModId(), "en_us")));
    }

    @Override
    public String method_10321() {
        return "Language (en_us)";
    }

    /** Translation keys as the game makes them: an item's (a block item's is its block's) and a block's. */
    @FunctionalInterface
    public interface TranslationBuilder {
        void add(String key, String value);

        default void add(class_1792 item, String value) {
            if (item instanceof class_1747 blockItem) add(blockItem.getBlock(), value);
            else add(key("item", class_7923.field_41178.method_10221(item)), value);
        }

        default void add(class_2248 block, String value) {
            add(key("block", class_7923.field_41175.method_10221(block)), value);
        }

        private static String key(String kind, class_2960 id) {
            return kind + "." + id.method_12836() + "." + id.method_12832();
        }
    }
}
