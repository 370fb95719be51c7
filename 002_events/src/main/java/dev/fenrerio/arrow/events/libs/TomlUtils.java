/*
 * Moves codec-backed objects to and from TOML files. Saving encodes the object into plain maps
 * with JavaOps, rebuilds them as commented configs while copying @Comment text from fields with
 * matching names, then writes them. Loading reads the file, turns its tables back into maps and
 * decodes them, falling back to a default object.
 */
package dev.fenrerio.arrow.events.libs;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlWriter;
import com.mojang.serialization.Codec;
import com.mojang.serialization.Dynamic;
import com.mojang.serialization.JavaOps;
import com.mongodb.lang.Nullable;

import dev.fenrerio.arrow.events.ArrowEvents;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.configurate.objectmapping.meta.Comment;

public class TomlUtils {

    /**
     * Encoding errors throw from getOrThrow outside the try and reach the caller; file and writing
     * errors are only logged. A result that is not a map writes nothing.
     */
    public static <T> void saveToToml(File dir, String name, T obj, Codec<T> codec) {
        File file = new File(dir, name.endsWith(".toml") ? name : name + ".toml");
        // mkdirs is true only when it made the folder, so the warning fires just on the first save
        // into a new folder.
        if(dir.mkdirs()) ArrowEvents.LOGGER.warn("{} directory created", dir);

        Object result = codec.encodeStart(JavaOps.INSTANCE, obj).getOrThrow();
        if (result instanceof Map<?,?>) {
            Map<?,?> original = (Map<?,?>) result;
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // The object itself is the context, so top-level keys are matched against its own
                // field names.
                CommentedConfig config = (CommentedConfig)sanitizeForToml(original, obj);
                TomlWriter writer = new TomlWriter();
                writer.write(config, fos);
                if(FabricLoader.getInstance().isDevelopmentEnvironment()) ArrowEvents.LOGGER.info("Saved TOML File {}", name);
            } catch (Exception e) {
                ArrowEvents.LOGGER.error(e.toString());
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T loadFromToml(File dir, String name, @Nullable T defaultObject, Codec<T> codec) {
        File file = new File(dir, name.endsWith(".toml") ? name : name + ".toml");
        if (file.exists()) {
            try (CommentedFileConfig config = CommentedFileConfig.builder(file).build()) {
                config.load();
                T result = codec.parse(new Dynamic<>(JavaOps.INSTANCE, toJava(config))).getOrThrow();

                if(FabricLoader.getInstance().isDevelopmentEnvironment()) ArrowEvents.LOGGER.info("Loaded TOML File {}", name);
                return result;
            } catch (Exception e) {
                // The file is kept as the user wrote it; the default is used for this load only.
                ArrowEvents.LOGGER.error(e.toString());
            }
        } else if(defaultObject != null) {
            // A missing file is created from the default, so the next load reads it; with a null
            // default nothing is written.
            saveToToml(dir, name, defaultObject, codec);
        }
        return defaultObject;
    }

    /**
     * Nested TOML tables load as night-config Configs, which JavaOps does not read as maps, so
     * every table is turned into a Map.
     */
    public static Object toJava(Object value) {
        if (!(value instanceof UnmodifiableConfig config)) return value;
        Map<String, Object> map = new HashMap<>();
        config.valueMap().forEach((key, child) -> map.put(key, toJava(child)));
        return map;
    }

    /**
     * Looks each key up as a field of context, and that field's value becomes the context for the
     * nested value, so comments are found at every depth where codec keys match field names.
     */
    private static Object sanitizeForToml(Object obj, @Nullable Object context) {
        if (obj instanceof Map<?,?>) {
            Map<?,?> map = (Map<?,?>) obj;
            CommentedConfig newConfig = CommentedConfig.inMemory();
            for (Map.Entry<?,?> entry : map.entrySet()) {
                String key = entry.getKey().toString();
                Object value = entry.getValue();

                // Stays null when there is no context or no field of that name, so nothing below
                // this key gets comments.
                Object subContext = null;
                if(context != null) {
                    Field field = getFieldObject(context, key);
                    if(field != null) {
                        try {
                            // Needed to read private fields; if access still fails, the key is
                            // written without a comment or nested context.
                            field.setAccessible(true);
                            subContext = field.get(context);

                            // Add comment if present
                            String comment = getCommentFromField(field);
                            if (comment != null) {
                                newConfig.setComment(key, comment);
                            }
                        } catch (IllegalAccessException e) {
                        }
                    }
                }
                newConfig.add(key, sanitizeForToml(value, subContext));
            }
            return newConfig;
        } else if (obj instanceof List<?>) {
            List<?> list = (List<?>) obj;
            return new ArrayList<>(list);
        }
        return obj;
    }

    @Nullable
    private static String getCommentFromField(Field field) {
        if (field != null && field.isAnnotationPresent(Comment.class)) {
            Comment comment = field.getAnnotation(Comment.class);
            return comment.value();
        }
        return null;
    }

    @Nullable
    private static Field getFieldObject(Object obj, String key) {
        try {
            Class<?> current = obj.getClass();
            while (current != null) {
                try {
                    return current.getDeclaredField(key);
                } catch (NoSuchFieldException e) {
                    current = current.getSuperclass();
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
