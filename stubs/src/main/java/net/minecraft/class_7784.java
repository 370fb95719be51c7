// Stand-in for Minecraft's PackOutput (data generation), with its PathProvider (class_7489).
package net.minecraft;

import java.nio.file.Path;

public class class_7784 {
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
