/*
 * Queues twelve plain items, all named with an "_empty" suffix, in one "modernelements" item
 * register. Each supplier is also added to the ITEMS list in declaration order. The static fields
 * are initialized when the class is first used, so calling init queues all twelve before the
 * register is handed to the ModRegistrar.
 */
package dev.fenrerio.arrow.modernelements.registries;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.arrow.modernelements.data.ModRegistrar;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_7924;

public class ModItemRegistry {
    /**
     * Declared before the item constants on purpose. Static fields initialize in source order, and
     * registerItem would find ITEM_REG and ITEMS null if they came later.
     */
    public static final DeferredRegister<class_1792> ITEM_REG = DeferredRegister.create("modernelements", class_7924.field_41197);
    public static final List<RegistrySupplier<class_1792>> ITEMS = new ArrayList<>();

    public static final RegistrySupplier<class_1792> DUST_JAR = registerItem("dust_jar_empty");
    public static final RegistrySupplier<class_1792> FLUID_VIAL = registerItem("fluid_vial_empty");
    public static final RegistrySupplier<class_1792> GAS_CYLINDER = registerItem("gas_cylinder_empty");
    public static final RegistrySupplier<class_1792> RADIOACTIVE_CASK = registerItem("radioactive_cask_empty");
    public static final RegistrySupplier<class_1792> ERLENMEYER_FLASK = registerItem("erlenmeyer_flask_empty");
    public static final RegistrySupplier<class_1792> CRUCIBLE = registerItem("crucible_empty");
    public static final RegistrySupplier<class_1792> BEAKER = registerItem("beaker_empty");
    public static final RegistrySupplier<class_1792> AMBER_BOTTLE = registerItem("amber_bottle_empty");
    public static final RegistrySupplier<class_1792> ROUND_BOTTOM_FLASK = registerItem("round_bottom_flask_empty");
    public static final RegistrySupplier<class_1792> PETRI_DISH = registerItem("petri_dish_empty");
    public static final RegistrySupplier<class_1792> TEST_TUBE = registerItem("test_tube_empty");
    public static final RegistrySupplier<class_1792> CANISTER = registerItem("canister_empty");

    public static void init(ModRegistrar registrar){
        registrar.register(ITEM_REG);
    }

    /**
     * Each item is built from default properties. The same supplier is both returned and added to
     * ITEMS, so ITEMS always matches the constants above.
     */
    private static RegistrySupplier<class_1792> registerItem(String name){
        RegistrySupplier<class_1792> supplier = ITEM_REG.register(name, () -> new class_1792(new class_1792.class_1793()));
        ITEMS.add(supplier);
        return supplier;
    }
}
