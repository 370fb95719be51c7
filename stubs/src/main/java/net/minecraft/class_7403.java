// Stand-in for Minecraft's CachedOutput (data generation): where generated files are written.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Path;

public interface class_7403 {
    void writeIfNeeded(Path path, byte[] data) throws IOException;
}
