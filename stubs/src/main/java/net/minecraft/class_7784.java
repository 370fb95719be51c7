// Stand-in for Minecraft's PackOutput (data generation): the output folder, with its Target (class_7490) and PathProvider (class_7489).
package net.minecraft;

import java.nio.file.Path;

public class class_7784 {
    private final Path root;

    public class_7784(Path root) {
        this.root = root;
    }

    /** createPathProvider: the files of one kind (e.g. "recipe") in the data or resource pack. */
    public class_7489 method_45973(class_7490 target, String kind) {
        return new class_7489(root.resolve(target.directory), kind);
    }

    /** PackOutput.Target: the pack's top folder. */
    public enum class_7490 {
        field_39367("data"),
        RESOURCE_PACK("assets");

        final String directory;

        class_7490(String directory) {
            this.directory = directory;
        }
    }

    /** PackOutput.PathProvider: the JSON file of an id, under <root>/<namespace>/<kind>/. */
    public static class class_7489 {
        private final Path root;
        private final String kind;

        public class_7489(Path root, String kind) {
            this.root = root;
            this.kind = kind;
        }

        public Path method_44107(class_2960 id) {
            return root.resolve(id.method_12836()).resolve(kind).resolve(id.method_12832() + ".json");
        }
    }
}
