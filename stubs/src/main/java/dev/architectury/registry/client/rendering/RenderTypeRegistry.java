// Stand-in for Architectury API's RenderTypeRegistry (client): keeps the render layer of each block and fluid.
package dev.architectury.registry.client.rendering;

import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_3611;

import java.util.HashMap;
import java.util.Map;

public final class RenderTypeRegistry {
    public static final Map<class_2248, class_1921> BLOCKS = new HashMap<>();
    public static final Map<class_3611, class_1921> FLUIDS = new HashMap<>();

    private RenderTypeRegistry() {}

    public static void register(class_1921 type, class_2248... blocks) {
        // The layer is only kept in this map, unlike Architectury on Fabric, which passes it to
        // Fabric's block render layer map.
        for (class_2248 block : blocks) BLOCKS.put(block, type);
    }

    public static void register(class_1921 type, class_3611... fluids) {
        for (class_3611 fluid : fluids) FLUIDS.put(fluid, type);
    }
}
