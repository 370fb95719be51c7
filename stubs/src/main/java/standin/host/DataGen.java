// Stand-in for Fabric's data generation run (the host's `--datagen <dir>` mode): after the mods' main entrypoints, calls every
// `fabric-datagen` entrypoint, runs each provider it adds in order and writes their files under <dir>, printing each one.
package standin.host;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_2405;
import net.minecraft.class_7403;

import java.nio.file.Files;
import java.nio.file.Path;

final class DataGen {
    private DataGen() {}

    static void run(Host host, Path dir) throws Exception {
        class_7403 output = (path, data) -> {
            Files.createDirectories(path.getParent());
            Files.write(path, data);
            host.out.println("[datagen] wrote " + dir.relativize(path).toString().replace('\\', '/'));
        };
        for (Host.Mod mod : host.mods) {
            for (String name : mod.entrypoints("fabric-datagen")) {
                FabricDataGenerator generator = new FabricDataGenerator(mod.id(), dir);
                host.<DataGeneratorEntrypoint>entrypoint(name).onInitializeDataGenerator(generator);
                for (class_2405 provider : generator.providers) {
                    host.out.println("[datagen] " + mod.id() + ": " + provider.method_10321());
                    provider.method_10319(output).join();
                }
            }
        }
        host.out.println("[host] data generated in " + dir);
    }
}
