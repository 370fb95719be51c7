// Stand-in for Fabric API's FabricDataGenerator: the providers a mod's datagen entrypoint adds, in order; the host runs them.
package net.fabricmc.fabric.api.datagen.v1;

import net.minecraft.class_2405;
import net.minecraft.class_7225;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public final class FabricDataGenerator {
    public final List<class_2405> providers = new ArrayList<>();
    private final FabricDataOutput output;
    /**
     * This future is already complete and holds a lookup that overrides nothing, unlike Fabric
     * API, whose future gives the game's registries.
     */
    private final CompletableFuture<class_7225.class_7874> registries = CompletableFuture.completedFuture(new class_7225.class_7874() {});

    public FabricDataGenerator(String modId, Path root) {
        this.output = new FabricDataOutput(modId, root);
    }

    public Pack createPack() {
        return new Pack();
    }

    /** One pack: its providers all write into the same output. */
    public final class Pack {
        public <T extends class_2405> T addProvider(Factory<T> factory) {
            return add(factory.create(output));
        }

        public <T extends class_2405> T addProvider(RegistryDependentFactory<T> factory) {
            return add(factory.create(output, registries));
        }

        private <T extends class_2405> T add(T provider) {
            providers.add(provider);
            return provider;
        }

        @FunctionalInterface
        public interface Factory<T extends class_2405> {
            T create(FabricDataOutput output);
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends class_2405> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
