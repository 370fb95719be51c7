// Stand-in for Minecraft's ResourceManager: the resources of the loaded data packs.
package net.minecraft;

import java.util.Map;
import java.util.function.Predicate;

public interface class_3300 {
    /** listResources: every file under data/<namespace>/<path>/ whose id ("namespace:path/...") passes the filter; a later pack's file wins. */
    Map<class_2960, class_3298> method_14488(String path, Predicate<class_2960> filter);
}
