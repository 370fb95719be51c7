/*
 * Creates the mod's creative tabs through one deferred register, then fills them with items. Each
 * tab's title comes from the key itemGroup.modernelements.<id>, and its icon is resolved lazily,
 * with a fallback item when the source is missing or not present. init registers the tab register
 * first. It then appends each item from the item, element, compound, solid, liquid and gas sources
 * to its matching tab, with compounds split across eight tabs by CompoundType. Only entries
 * already present in those sources when init runs are appended.
 */
package dev.fenrerio.arrow.modernelements.registries;

import dev.architectury.registry.CreativeTabRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.arrow.modernelements.ModernElements;
import dev.fenrerio.arrow.modernelements.api.registries.ICompoundRegistry;
import dev.fenrerio.arrow.modernelements.data.CompoundType;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_7924;

public class ModTabRegistry {

    public static final DeferredRegister<class_1761> TABS = DeferredRegister.create("modernelements", class_7924.field_44688);

    public static final RegistrySupplier<class_1761> ITEMS_TAB = register("items", ModItemRegistry.GAS_CYLINDER);
    /**
     * This tab's icon is looked up by name: the element registry is searched first, then the
     * compound registry, each time the icon is built.
     */
    public static final RegistrySupplier<class_1761> ELEMENT_TAB = register("elements", "hydrogen");
    public static final RegistrySupplier<class_1761> C_ACID_TAB = register("acid_compounds", ModItemRegistry.ERLENMEYER_FLASK);
    public static final RegistrySupplier<class_1761> C_ALLOY_TAB = register("alloy_compounds", ModItemRegistry.CRUCIBLE);
    public static final RegistrySupplier<class_1761> C_BASE_TAB = register("base_compounds", ModItemRegistry.BEAKER);
    public static final RegistrySupplier<class_1761> C_HALIDE_TAB = register("halide_compounds", ModItemRegistry.AMBER_BOTTLE);
    public static final RegistrySupplier<class_1761> C_ION_TAB = register("ion_compounds", ModItemRegistry.CANISTER);
    public static final RegistrySupplier<class_1761> C_ORGANIC_TAB= register("organic_compounds", ModItemRegistry.ROUND_BOTTOM_FLASK);
    public static final RegistrySupplier<class_1761> C_OXIDE_TAB = register("oxide_compounds", ModItemRegistry.PETRI_DISH);
    public static final RegistrySupplier<class_1761> C_SALT_TAB = register("salt_compounds", ModItemRegistry.TEST_TUBE);

    /**
     * These three read their icon supplier once, when this class initializes, so the hydrogen
     * entries must already exist in the solid, liquid and gas registries by then. Whether that
     * supplier is present is checked only later, when the icon is built.
     */
    public static final RegistrySupplier<class_1761> SOLIDS_TAB = register("solids", SolidsRegistry.getIngot("hydrogen"));
    public static final RegistrySupplier<class_1761> LIQUIDS_TAB = register("liquids", LiquidsRegistry.getItem("hydrogen"));
    public static final RegistrySupplier<class_1761> GASES_TAB = register("gases", GasesRegistry.getItem("hydrogen"));

    /**
     * Returns a stateful filter that passes the first element for each key and rejects the rest,
     * because Set.add returns false for a key already seen. For example, keys a, b, a give true,
     * true, false. Each call gets its own set, which the returned predicate keeps for as long as
     * it is used.
     */
    public static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
        Set<Object> seen = new HashSet<>();
        return t -> seen.add(keyExtractor.apply(t));
    }

    private static boolean validSupplier(RegistrySupplier<class_1792> supplier) { return supplier != null && supplier.isPresent(); }

    @SuppressWarnings("CodeBlock2Expr")
    public static void init() {
        // The tab register is registered before anything is appended, so each tab supplier exists
        // when items are attached to it.
        TABS.register();
        ICompoundRegistry compoundRegistry = ModernElements.getInstance().getCompoundRegistry();
        ModItemRegistry.ITEMS.forEach(sup -> append(ITEMS_TAB, sup));
        // Element keys are sorted, so the tab lists elements in the keys' natural order. The
        // lambda fetches each element by key only when the item is supplied.
        ModernElements.getInstance().getElementRegistry().getElements().keySet().stream().sorted().forEach(num -> append(ELEMENT_TAB, () -> ModernElements.getInstance().getElementRegistry().get(num)));
        compoundRegistry.getCompoundsOfType(CompoundType.ACID).forEach(sup -> append(C_ACID_TAB, sup));
        compoundRegistry.getCompoundsOfType(CompoundType.ALLOY).forEach(sup -> append(C_ALLOY_TAB, sup));
        compoundRegistry.getCompoundsOfType(CompoundType.BASE).forEach(sup -> append(C_BASE_TAB, sup));
        compoundRegistry.getCompoundsOfType(CompoundType.HALIDE).forEach(sup -> append(C_HALIDE_TAB, sup));
        compoundRegistry.getCompoundsOfType(CompoundType.ION).forEach(sup -> append(C_ION_TAB, sup));
        compoundRegistry.getCompoundsOfType(CompoundType.ORGANIC).forEach(sup -> append(C_ORGANIC_TAB, sup));
        compoundRegistry.getCompoundsOfType(CompoundType.OXIDE).forEach(sup -> append(C_OXIDE_TAB, sup));
        compoundRegistry.getCompoundsOfType(CompoundType.SALT).forEach(sup -> append(C_SALT_TAB, sup));
        // Solid items arrive with compounds first, then elements, four per chemical: dust, nugget,
        // ingot and block item.
        SolidsRegistry.getAllItems().forEach(sup -> append(SOLIDS_TAB, sup));
        LiquidsRegistry.getItems().values().forEach(sup -> append(LIQUIDS_TAB, sup));
        GasesRegistry.getItems().values().forEach(sup -> append(GASES_TAB, sup));
    }

    private static void append(RegistrySupplier<class_1761> tab, Supplier<class_1792> item) {
        CreativeTabRegistry.append(tab, item);
    }

    private static RegistrySupplier<class_1761> register(String id, String name) {
        // The icon falls back to a fixed built-in item when neither registry knows the name or the
        // found supplier is not present yet.
        return TABS.register(id, () -> CreativeTabRegistry.create(class_2561.method_43471("itemGroup.modernelements." + id), () -> {
            RegistrySupplier<class_1792> supplier = ModernElements.getInstance().getElementRegistry().getSupplier(name);
            if(supplier == null) supplier = ModernElements.getInstance().getCompoundRegistry().getSupplier(name);
            return new class_1799(supplier != null && supplier.isPresent() ? supplier.get() : class_1802.field_8279);
        }));
    }

    private static RegistrySupplier<class_1761> register(String id, RegistrySupplier<class_1792> supplier) {
        // The fallback item here differs from the one in the other overload, and there is no null
        // check, so the supplier passed in must be non-null.
        return TABS.register(id, () -> CreativeTabRegistry.create(class_2561.method_43471("itemGroup.modernelements." + id), () -> new class_1799(supplier.isPresent() ? supplier.get() : class_1802.field_8463)));
    }
}
