// Stand-in for Architectury API's ColorHandlerRegistry (client): keeps the colour handler of each item and block.
package dev.architectury.registry.client.rendering;

import net.minecraft.class_1792;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_322;
import net.minecraft.class_326;

import java.util.HashMap;
import java.util.Map;

public final class ColorHandlerRegistry {
    public static final Map<class_1792, class_326> ITEM_COLORS = new HashMap<>();
    public static final Map<class_2248, class_322> BLOCK_COLORS = new HashMap<>();

    private ColorHandlerRegistry() {}

    public static void registerItemColors(class_326 color, class_1935... items) {
        // The handler is only kept in this map, unlike Architectury on Fabric, which hands it to
        // Fabric's colour provider registry.
        for (class_1935 item : items) ITEM_COLORS.put(item.method_8389(), color);
    }

    public static void registerBlockColors(class_322 color, class_2248... blocks) {
        for (class_2248 block : blocks) BLOCK_COLORS.put(block, color);
    }
}
