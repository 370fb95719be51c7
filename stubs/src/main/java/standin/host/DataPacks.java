// Stand-in for the game's data packs: the class path's resources, then each pack (folder or zip) in the run folder's datapacks/;
// loads them into the server's reload listeners at start and on the `reload` command.
package standin.host;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_3302;
import net.minecraft.server.MinecraftServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class DataPacks implements class_3300 {
    /** The server's reload listeners, in the order they were registered. */
    public static final List<class_3302> LISTENERS = new ArrayList<>();

    /** Each pack's data/ folder, as a file: or jar: URI; later packs win. */
    private final List<URI> packs = new ArrayList<>();

    private DataPacks() throws IOException {
        Enumeration<URL> roots = DataPacks.class.getClassLoader().getResources("data");
        while (roots.hasMoreElements()) packs.add(URI.create(roots.nextElement().toString()));
        // Packs come from datapacks/ under the game directory, whereas the game reads the world's
        // own datapacks folder; every folder or zip here is taken in name order, with no
        // pack.mcmeta check and no list of enabled packs.
        Path folder = FabricLoader.getInstance().getGameDir().resolve("datapacks");
        if (!Files.isDirectory(folder)) return;
        try (Stream<Path> entries = Files.list(folder)) {
            for (Path pack : entries.sorted().toList()) {
                if (Files.isDirectory(pack.resolve("data"))) packs.add(pack.resolve("data").toUri());
                else if (pack.toString().endsWith(".zip")) packs.add(URI.create("jar:" + pack.toUri() + "!/data"));
            }
        }
    }

    /** Reads the data packs anew and hands them to every reload listener. */
    public static class_3300 load() {
        try {
            DataPacks manager = new DataPacks();
            // Each listener reloads in turn on the calling thread, whereas the game runs reload
            // listeners asynchronously.
            LISTENERS.forEach(listener -> listener.reload(manager));
            return manager;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The game's `reload` command: reloads the data packs, then fires the end-of-reload event. */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("reload").requires(source -> source.method_9259(2)).executes(ctx -> {
            ctx.getSource().method_45068(class_2561.method_43470("Reloading!"));
            MinecraftServer server = ctx.getSource().method_9211();
            // The event always reports success, and an IOException escapes the command, whereas
            // the game reports a failed reload and keeps the old data.
            ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(server, load(), true);
            return 1;
        }));
    }

    @Override
    public Map<class_2960, class_3298> method_14488(String path, Predicate<class_2960> filter) {
        Map<class_2960, class_3298> found = new LinkedHashMap<>();
        for (URI pack : packs) {
            String uri = pack.toString();
            int bang = uri.indexOf("!/");
            try (FileSystem zip = bang < 0 ? null : FileSystems.newFileSystem(URI.create(uri.substring(0, bang)), Map.of())) {
                Path data = zip == null ? Path.of(pack) : zip.getPath(uri.substring(bang + 1));
                if (Files.isDirectory(data)) list(data, path, filter, found);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }

    private static void list(Path data, String path, Predicate<class_2960> filter, Map<class_2960, class_3298> found) throws IOException {
        List<Path> namespaces;
        try (Stream<Path> entries = Files.list(data)) {
            namespaces = entries.sorted().toList();
        }
        for (Path namespace : namespaces) {
            Path dir = namespace.resolve(path);
            if (!Files.isDirectory(dir)) continue;
            String name = namespace.getFileName().toString().replace("/", "");
            List<Path> files;
            try (Stream<Path> walk = Files.walk(dir)) {
                files = walk.filter(Files::isRegularFile).sorted().toList();
            }
            for (Path file : files) {
                class_2960 id = class_2960.method_12829(name + ":" + path + "/" + dir.relativize(file).toString().replace('\\', '/'));
                if (id != null && filter.test(id)) found.put(id, new class_3298(file.toUri()));
            }
        }
    }
}
