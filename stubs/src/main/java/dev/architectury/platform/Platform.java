// Stand-in for Architectury API's Platform: the side the game runs as and its config folder (from Fabric Loader).
package dev.architectury.platform;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

import java.nio.file.Path;

public final class Platform {
    private Platform() {}

    public static Path getConfigFolder() {
        return FabricLoader.getInstance().getConfigDir();
    }

    public static EnvType getEnv() {
        return FabricLoader.getInstance().getEnvironmentType();
    }
}
