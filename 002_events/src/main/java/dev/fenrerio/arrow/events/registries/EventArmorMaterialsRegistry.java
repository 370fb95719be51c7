/*
 * Builds and registers armor materials under the mod's namespace. The santa material is registered
 * by the static field initializer when the class first loads. registerCosmeticMaterial calls
 * registerMaterial with zero stats, and defenseMap supplies the per-slot defense.
 */
package dev.fenrerio.arrow.events.registries;

import dev.fenrerio.arrow.events.libs.EventConstants;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class EventArmorMaterialsRegistry {

    public static final class_6880<class_1741> SANTA_ARMOR_MATERIAL = registerCosmeticMaterial(
            "santa",
            class_3417.field_14581,
            false
    );

    /**
     * Empty: calling it only loads the class, which runs the initializer above and so registers
     * the material.
     */
    public static void init() {}

    /**
     * Every stat is zero: no defense in any slot, and no enchantability, toughness or knockback
     * resistance; only the id, equip sound and dyeable flag vary.
     */
    public static class_6880<class_1741> registerCosmeticMaterial(String id, class_6880<class_3414> equipSound, boolean dyeable) {
        return registerMaterial(
                id,
                defenseMap(0,0,0,0),
                0,
                equipSound,
                ()-> class_1856.method_8091(class_1802.field_8162),
                0,0,
                dyeable
        );
    }

    public static class_6880<class_1741> registerMaterial(
            String id,
            Map<class_1738.class_8051,Integer> defensePoints,
            int enchantability,
            class_6880<class_3414> equipSound,
            Supplier<class_1856> repairIngredientSupplier,
            float toughness,
            float knockbackResistance,
            boolean dyeable
    ) {
        // The same namespaced id names both the registry entry and the material's single layer.
        class_2960 fullID = class_2960.method_60655(EventConstants.MODID, id);
        List<class_1741.class_9196> layers = List.of(new class_1741.class_9196(fullID, "", dyeable));

        class_1741 material = new class_1741(
                defensePoints,
                enchantability,
                equipSound,
                repairIngredientSupplier,
                layers,
                toughness,
                knockbackResistance
        );
        // The value handed back by the registry call replaces the local one, and that value is
        // what gets wrapped and returned.
        material = class_2378.method_10230(class_7923.field_48976, fullID, material);
        return class_6880.method_40223(material);
    }

    /**
     * Map.of gives an immutable map; the four arguments go to the four slot keys in parameter
     * order.
     */
    public static Map<class_1738.class_8051,Integer> defenseMap(int helmDefense, int chestDefense, int legsDefense, int bootDefense) {
        return Map.of(
                class_1738.class_8051.field_41934, helmDefense,
                class_1738.class_8051.field_41935, chestDefense,
                class_1738.class_8051.field_41936, legsDefense,
                class_1738.class_8051.field_41937, bootDefense
        );
    }

}
