// Stand-in for the game and its mod loader: starts the mods of every fabric.mod.json on the class path,
// starts the server, then plays the console and the players from the lines it reads.
package standin.host;

import com.google.gson.JsonObject;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import standin.launch.Launcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Host {
    /** A console line the host handles itself (what a player or the client does); the game's commands go to the dispatcher. */
    @FunctionalInterface
    public interface Line {
        void run(Host host, String rest) throws Exception;
    }

    /** One fabric.mod.json, in class path order. */
    public record Mod(String id, JsonObject json) {
        public List<String> entrypoints(String key) {
            JsonObject entrypoints = json.getAsJsonObject("entrypoints");
            return Launcher.names(entrypoints == null ? null : entrypoints.getAsJsonArray(key), "value");
        }
    }

    private static final Map<String, Line> LINES = new LinkedHashMap<>();

    static {
        LINES.put("join", (host, rest) -> host.join(rest.trim()));
        LINES.put("tab", (host, rest) -> host.tab(rest.trim()));
        CobblemonLines.register(LINES);
        GeckoLibLines.register(LINES);
        LINES.put("as", (host, rest) -> {
            String[] parts = rest.trim().split(" ", 2);
            class_3222 player = host.player(parts[0]);
            if (player != null && parts.length > 1) host.server.method_3734().method_44252(player.method_64396(), parts[1]);
        });
    }

    public final Path runDir;
    public final PrintStream out;
    public final EnvType env;
    public final List<Mod> mods = new ArrayList<>();
    public MinecraftServer server;
    private Path datagen;

    private Host(Path runDir, PrintStream out, EnvType env) {
        this.runDir = runDir;
        this.out = out;
        this.env = env;
    }

    public static void run(Path runDir, String[] args, InputStream in, PrintStream out) throws Exception {
        List<String> options = List.of(args);
        Host host = new Host(runDir, out, options.contains("--server") ? EnvType.SERVER : EnvType.CLIENT);
        if (options.contains("--datagen")) host.datagen = runDir.resolve(options.get(options.indexOf("--datagen") + 1));
        host.start();
        if (host.datagen == null) host.console(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
    }

    private void start() throws Exception {
        FabricLoader.init(env, runDir);
        findMods();
        NeoForgeHost.findMods(this);
        out.println("[host] mods: " + String.join(", ", mods.stream().map(Mod::id).toList()));
        // Bootstrap: the vanilla items are registered before any mod starts.
        class_1802.field_8162.getClass();
        for (Mod mod : mods) {
            for (String name : mod.entrypoints("main")) this.<ModInitializer>entrypoint(name).onInitialize();
        }
        if (datagen != null) {
            DataGen.run(this, datagen);
            return;
        }
        NeoForgeHost.load(this, LINES);
        if (env == EnvType.CLIENT) {
            for (Mod mod : mods) {
                for (String name : mod.entrypoints("client")) this.<ClientModInitializer>entrypoint(name).onInitializeClient();
            }
            Client.start(this, LINES);
        }
        server = new MinecraftServer(out, env == EnvType.SERVER);
        DataPacks.load();
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        out.println("[host] server started (" + (env == EnvType.SERVER ? "dedicated" : "integrated") + ")");
    }

    private void findMods() throws IOException {
        for (JsonObject json : Launcher.fabricMods(Host.class.getClassLoader())) mods.add(new Mod(json.get("id").getAsString(), json));
    }

    @SuppressWarnings("unchecked")
    <T> T entrypoint(String name) throws ReflectiveOperationException {
        // Every value is loaded as a class name and built with its no-argument constructor, so the
        // static field and method references that Fabric Loader also accepts fail here.
        return (T) Class.forName(name, true, Host.class.getClassLoader()).getDeclaredConstructor().newInstance();
    }

    private void console(BufferedReader in) throws IOException {
        String line;
        while (server.method_3806() && (line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            String[] parts = line.split(" ", 2);
            Line handler = LINES.get(parts[0]);
            try {
                if (handler != null) handler.run(this, parts.length > 1 ? parts[1] : "");
                else server.method_3734().method_44252(server.method_3739(), line);
            } catch (Exception e) {
                out.println("[host] error: " + e);
            }
        }
        out.println("[host] stopped");
    }

    /** The online player of that name, or null after printing an error line. */
    public class_3222 player(String name) {
        class_3222 player = server.method_3760().method_14566(name);
        if (player == null) out.println("[host] no player named " + name);
        return player;
    }

    /** A creative tab's title, icon and entries in order, as the creative screen shows them. */
    private void tab(String id) {
        class_2960 location = class_2960.method_12829(id);
        class_1761 tab = location == null ? null : class_7923.field_44687.method_10223(location);
        if (tab == null) {
            out.println("[host] no creative tab " + id);
            return;
        }
        List<class_1799> entries = new ArrayList<>();
        // Only entries added through ItemGroupEvents are collected, not the tab's own display
        // items, which the game's creative screen also lists.
        ItemGroupEvents.modifyEntriesEvent(class_5321.method_29179(class_7924.field_44688, location)).invoker().modifyEntries(new FabricItemGroupEntries(entries));
        out.println("title: " + tab.method_7737().method_10851());
        out.println("icon: " + tab.method_7747());
        out.println("entries (" + entries.size() + "): " + String.join(", ", entries.stream().map(stack -> stack.method_7909().toString()).toList()));
    }

    private void join(String name) {
        if (name.isEmpty() || server.method_3760().method_14566(name) != null) {
            out.println("[host] cannot join: " + name);
            return;
        }
        // The player is created straight on the server, with no login, network connection or saved
        // data, unlike a client joining the game.
        class_3222 player = new class_3222(server, name);
        player.field_13987 = new class_3244(server, player);
        server.method_3760().method_14571().add(player);
        out.println(name + " joined the game");
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, new PacketSender() {}, server);
    }
}
