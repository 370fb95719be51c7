/*
 * Registers items under the mod's namespace. The santa hat is created by a static field
 * initializer when the class loads, and the other overloads build plain items from given or
 * default settings.
 */
package dev.fenrerio.arrow.events.registries;

import dev.fenrerio.arrow.events.items.SantaArmorItem;
import dev.fenrerio.arrow.events.libs.EventConstants;

import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class EventItemRegistry {

    public static final class_1792 SANTA_HAT = registerItem("santa_hat",
            new SantaArmorItem(class_1738.class_8051.field_41934)
    );

    /**
     * Empty: calling it loads the class, so the hat above is registered.
     */
    public static void init() {}

    public static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(EventConstants.MODID, name), item);
    }

    public static class_1792 registerItem(String name, class_1792.class_1793 settings) {
        return registerItem(name, new class_1792(settings));
    }

    public static class_1792 registerItem(String name) {
        return registerItem(name, new class_1792.class_1793());
    }

}
