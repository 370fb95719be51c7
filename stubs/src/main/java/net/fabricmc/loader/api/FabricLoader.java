// Stand-in for Fabric Loader's FabricLoader: the side the game runs as and its config folder, set by the host.
package net.fabricmc.loader.api;

import net.fabricmc.api.EnvType;

import java.nio.file.Path;

public final class FabricLoader {
    private static FabricLoader instance;

    private final EnvType environment;
    private final Path gameDir;

    private FabricLoader(EnvType environment, Path gameDir) {
        this.environment = environment;
        this.gameDir = gameDir;
    }

    /** Called once by the host before any mod starts. */
    public static void init(EnvType environment, Path gameDir) {
        instance = new FabricLoader(environment, gameDir);
    }

    public static FabricLoader getInstance() {
        return instance;
    }

    public EnvType getEnvironmentType() {
        return environment;
    }

    public Path getGameDir() {
        return gameDir;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public boolean isDevelopmentEnvironment() {
        return false;
    }
}
