// Stand-in for Minecraft's Language: en_us translations from every assets/<namespace>/lang/en_us.json on the class path.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public final class class_2477 {
    private static class_2477 instance;

    private final Map<String, String> translations = new HashMap<>();

    public static synchronized class_2477 method_10517() {
        if (instance == null) instance = load();
        return instance;
    }

    private static class_2477 load() {
        class_2477 language = new class_2477();
        ClassLoader loader = class_2477.class.getClassLoader();
        try {
            var roots = loader.getResources("assets");
            while (roots.hasMoreElements()) language.readAll(roots.nextElement());
        } catch (IOException e) {
            throw new IllegalStateException("Could not read the language files", e);
        }
        return language;
    }

    private void readAll(URL assets) throws IOException {
        URI uri = URI.create(assets.toString());
        if (!"jar".equals(uri.getScheme())) {
            readAll(Path.of(uri));
            return;
        }
        try (FileSystem jar = FileSystems.newFileSystem(uri, Map.of())) {
            readAll(jar.getPath("/assets"));
        }
    }

    private void readAll(Path assets) throws IOException {
        try (Stream<Path> namespaces = Files.list(assets)) {
            for (Path file : namespaces.map(namespace -> namespace.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList()) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    // Values are kept exactly as written in this stub, unlike Minecraft's loader,
                    // which rewrites numeric format specifiers such as %d to %s.
                    translations.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
                }
            }
        }
    }

    /** The translation of a key, or the key itself when none is known. */
    public String method_4679(String key) {
        return translations.getOrDefault(key, key);
    }
}
