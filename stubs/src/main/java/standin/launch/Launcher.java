// Stand-in for the game's launcher: builds the class loader the game and the mods run in, then starts the host in it.
package standin.launch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public final class Launcher {
    private static IMixinTransformer transformer;
    private Launcher() {}

    public static void main(String[] args) throws Exception {
        run(Path.of(""), args, System.in, System.out);
    }

    /** Starts one game in a fresh class loader, so every run begins with fresh static state. */
    public static void run(Path runDir, String[] args, InputStream in, PrintStream out) throws Exception {
        try (GameClassLoader loader = new GameClassLoader(classPath(), Launcher.class.getClassLoader())) {
            Thread thread = Thread.currentThread();
            ClassLoader previous = thread.getContextClassLoader();
            thread.setContextClassLoader(loader);
            try {
                List<String> configs = mixinConfigs(loader);
                if (!configs.isEmpty()) applyMixins(loader, configs, List.of(args).contains("--server"));
                Class<?> host = Class.forName("standin.host.Host", true, loader);
                host.getMethod("run", Path.class, String[].class, InputStream.class, PrintStream.class)
                        .invoke(null, runDir.toAbsolutePath(), args, in, out);
            } finally {
                thread.setContextClassLoader(previous);
            }
        }
    }

    /** The mixin configs every fabric.mod.json and every neoforge.mods.toml on the class path lists. */
    static List<String> mixinConfigs(ClassLoader loader) throws IOException {
        List<String> configs = new ArrayList<>();
        for (JsonObject mod : fabricMods(loader)) configs.addAll(names(mod.getAsJsonArray("mixins"), "config"));
        Enumeration<URL> files = loader.getResources("META-INF/neoforge.mods.toml");
        while (files.hasMoreElements()) configs.addAll(tomlValues(files.nextElement(), "mixins", "config"));
        return configs;
    }

    /** Every fabric.mod.json on the class path, in class path order. */
    public static List<JsonObject> fabricMods(ClassLoader loader) throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        Enumeration<URL> files = loader.getResources("fabric.mod.json");
        while (files.hasMoreElements()) {
            try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        return mods;
    }

    /** The names in a fabric.mod.json list (none if it is missing), each a string or an object holding it under that key. */
    public static List<String> names(JsonArray entries, String key) {
        List<String> names = new ArrayList<>();
        if (entries == null) return names;
        for (JsonElement entry : entries) names.add(entry.isJsonObject() ? entry.getAsJsonObject().get(key).getAsString() : entry.getAsString());
        return names;
    }

    /** The string values of a key in every [[table]] of that name of a TOML file (as much TOML as neoforge.mods.toml needs). */
    public static List<String> tomlValues(URL file, String table, String key) throws IOException {
        List<String> values = new ArrayList<>();
        String current = "";
        try (BufferedReader in = new BufferedReader(new InputStreamReader(file.openStream(), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                line = line.trim();
                if (line.startsWith("[")) current = line;
                else if (current.equals("[[" + table + "]]") && line.matches(key + "\\s*=\\s*\".*\"")) {
                    values.add(line.substring(line.indexOf('"') + 1, line.lastIndexOf('"')));
                }
            }
        }
        return values;
    }

    /** Boots Mixin once per JVM, then passes every class the loader defines through it. */
    static synchronized void applyMixins(GameClassLoader loader, List<String> configs, boolean server) {
        MixinService.loader = loader;
        if (transformer == null) {
            System.setProperty("mixin.bootstrapService", MixinServiceBootstrap.class.getName());
            System.setProperty("mixin.service", MixinService.class.getName());
            MixinBootstrap.init();
            configs.forEach(Mixins::addConfiguration);
            MixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
            MixinEnvironment.getDefaultEnvironment().setSide(server ? MixinEnvironment.Side.SERVER : MixinEnvironment.Side.CLIENT);
            transformer = MixinService.transformerFactory.createTransformer();
        }
        loader.setTransformer((name, bytes) -> transformer.transformClassBytes(name, name, bytes));
    }

    static URL[] classPath() throws MalformedURLException {
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            if (!entry.isEmpty()) urls.add(new File(entry).toURI().toURL());
        }
        return urls.toArray(URL[]::new);
    }
}
