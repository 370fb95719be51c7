// Stand-in for Architectury's per-platform remapping (Loom's remapJar): rewrites classes from intermediary to Mojang's names
// with ASM, as neoforge.mappings lists them, class names and members in mixin annotation strings included (what a refmap does).
package standin.remap;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.MethodNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class Remap extends Remapper {
    private static final Pattern NAME = Pattern.compile("net([./])minecraft[./](class_\\d+)((?:\\$\\w+)*)|\\b(?:method|field)_\\d+\\b");

    /** Classes by intermediary simple name (class_N), members by intermediary name: both globally unique. */
    private final Map<String, String> classes = new HashMap<>();
    private final Map<String, String> members = new HashMap<>();

    Remap(BufferedReader mappings) throws IOException {
        String line;
        while ((line = mappings.readLine()) != null) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length != 2 || parts[0].startsWith("#")) continue;
            (parts[0].startsWith("class_") ? classes : members).put(parts[0], parts[1]);
        }
    }

    /** Remap OUT_DIR INPUT... [-SKIPPED_PREFIX...]: each input (jar or folder) into OUT_DIR, classes remapped, other files copied. */
    public static void main(String[] args) throws IOException {
        Remap remap;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(Remap.class.getResourceAsStream("neoforge.mappings"), StandardCharsets.UTF_8))) {
            remap = new Remap(in);
        }
        Path out = Path.of(args[0]);
        List<String> skipped = new ArrayList<>(List.of("META-INF/MANIFEST.MF", "META-INF/maven/"));
        List<Path> inputs = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            if (args[i].startsWith("-")) skipped.add(args[i].substring(1));
            else inputs.add(Path.of(args[i]));
        }
        for (Path input : inputs) {
            try (FileSystem jar = Files.isDirectory(input) ? null : FileSystems.newFileSystem(URI.create("jar:" + input.toUri()), Map.of())) {
                Path root = jar == null ? input : jar.getPath("/");
                List<Path> files;
                try (Stream<Path> walk = Files.walk(root)) {
                    files = walk.filter(Files::isRegularFile).toList();
                }
                for (Path file : files) {
                    String name = root.relativize(file).toString().replace('\\', '/');
                    if (skipped.stream().anyMatch(name::startsWith)) continue;
                    byte[] bytes = Files.readAllBytes(file);
                    if (name.endsWith(".class")) {
                        bytes = remap.remapClass(bytes);
                        name = remap.map(name.substring(0, name.length() - 6)) + ".class";
                    }
                    Path target = out.resolve(name);
                    Files.createDirectories(target.getParent());
                    Files.write(target, bytes);
                }
            }
        }
    }

    byte[] remapClass(byte[] bytes) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(new ClassRemapper(node, this), 0);
        remapMixinStrings(node.visibleAnnotations);
        remapMixinStrings(node.invisibleAnnotations);
        for (MethodNode method : node.methods) {
            remapMixinStrings(method.visibleAnnotations);
            remapMixinStrings(method.invisibleAnnotations);
        }
        for (FieldNode field : node.fields) {
            remapMixinStrings(field.visibleAnnotations);
            remapMixinStrings(field.invisibleAnnotations);
        }
        ClassWriter writer = new ClassWriter(0);
        node.accept(writer);
        return writer.toByteArray();
    }

    private void remapMixinStrings(List<AnnotationNode> annotations) {
        if (annotations == null) return;
        for (AnnotationNode annotation : annotations) {
            // Strings in every Mixin annotation are rewritten inside the class itself, so no
            // refmap file is written; with a refmap, Mixin keeps the annotation strings as they
            // are and looks them up in that JSON file when it applies the mixin.
            if (annotation.desc.startsWith("Lorg/spongepowered/asm/mixin/") && annotation.values != null) {
                annotation.values.replaceAll(this::remapMixinValue);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Object remapMixinValue(Object value) {
        if (value instanceof String text) return remapString(text);
        if (value instanceof List<?> list) ((List<Object>) list).replaceAll(this::remapMixinValue);
        if (value instanceof AnnotationNode nested) remapMixinStrings(List.of(nested));
        return value;
    }

    /** Class names (net/minecraft/class_N$..., or with dots) and member names (method_N, field_N) inside a string. */
    String remapString(String text) {
        Matcher m = NAME.matcher(text);
        StringBuilder result = new StringBuilder();
        while (m.find()) {
            String name = m.group(2) == null ? members.getOrDefault(m.group(), m.group())
                    : map("net/minecraft/" + m.group(2) + m.group(3)).replace("/", m.group(1));
            m.appendReplacement(result, Matcher.quoteReplacement(name));
        }
        return m.appendTail(result).toString();
    }

    /** A mapped class, or a nested class of one (its outer name mapped, the rest kept). */
    @Override
    public String map(String internalName) {
        if (!internalName.startsWith("net/minecraft/class_")) return internalName;
        String simple = internalName.substring("net/minecraft/".length());
        if (classes.containsKey(simple)) return classes.get(simple);
        int dollar = simple.indexOf('$');
        String outer = dollar < 0 ? null : classes.get(simple.substring(0, dollar));
        return outer == null ? internalName : outer + simple.substring(dollar);
    }

    @Override
    public String mapMethodName(String owner, String name, String descriptor) {
        // The owner and descriptor are ignored and only the bare name is looked up, so a name not
        // in the mappings stays unchanged. Loom's remapper instead resolves each member by its
        // owner and descriptor and follows the class hierarchy.
        return members.getOrDefault(name, name);
    }

    @Override
    public String mapInvokeDynamicMethodName(String name, String descriptor) {
        return members.getOrDefault(name, name);
    }

    @Override
    public String mapFieldName(String owner, String name, String descriptor) {
        return members.getOrDefault(name, name);
    }
}
