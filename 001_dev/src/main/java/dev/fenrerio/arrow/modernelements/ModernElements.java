/*
 * Bootstraps the mod in two phases. Common setup builds the shared API instance, which registers
 * elements, compounds and formulas, then registers creative tabs, solid, liquid and gas content,
 * items and a formula reload listener. Client setup loads the client config and reads the
 * registered items and blocks back from the same registries. It hooks them into tint handlers that
 * pull colors from each chemical's definition, and marks gas blocks and fluids translucent. Every
 * caller reaches the registries through one lazily created Instance held in a static field.
 */
package dev.fenrerio.arrow.modernelements;

import dev.architectury.platform.Platform;
import dev.architectury.registry.ReloadListenerRegistry;
import dev.architectury.registry.client.rendering.ColorHandlerRegistry;
import dev.architectury.registry.client.rendering.RenderTypeRegistry;
import dev.fenrerio.arrow.modernelements.api.ModernElementsAPI;
import dev.fenrerio.arrow.modernelements.api.registries.ICompoundRegistry;
import dev.fenrerio.arrow.modernelements.api.registries.IElementRegistry;
import dev.fenrerio.arrow.modernelements.api.registries.IFormulaRegistry;
import dev.fenrerio.arrow.modernelements.blocks.ChemicalBlock;
import dev.fenrerio.arrow.modernelements.blocks.GasBlock;
import dev.fenrerio.arrow.modernelements.config.MEClientConfig;
import dev.fenrerio.arrow.modernelements.data.IChemicalDefinition;
import dev.fenrerio.arrow.modernelements.data.IChemicalObject;
import dev.fenrerio.arrow.modernelements.data.ModRegistrar;
import dev.fenrerio.arrow.modernelements.listeners.FormulaReloadListener;
import dev.fenrerio.arrow.modernelements.registries.CompoundRegistry;
import dev.fenrerio.arrow.modernelements.registries.ElementRegistry;
import dev.fenrerio.arrow.modernelements.registries.FormulaRegistry;
import dev.fenrerio.arrow.modernelements.registries.GasesRegistry;
import dev.fenrerio.arrow.modernelements.registries.LiquidsRegistry;
import dev.fenrerio.arrow.modernelements.registries.ModItemRegistry;
import dev.fenrerio.arrow.modernelements.registries.ModTabRegistry;
import dev.fenrerio.arrow.modernelements.registries.SolidsRegistry;

import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3611;

public final class ModernElements {
    /**
     * Stays null until the first getInstance call, which creates it; the same object is reused
     * after that.
     */
    private static ModernElementsAPI instance;
    /**
     * Runs common setup in a fixed order: the API instance's element, compound and formula
     * registries first, then tabs, the solid, liquid and gas registries, then items. All of them
     * receive the same registrar.
     */
    public static void init(ModRegistrar registrar) {
        System.out.println("ModernElements: Initializing ModernElements");
        ModernElements.getInstance().init(registrar);

        ModTabRegistry.init();

        SolidsRegistry.init(registrar);
        LiquidsRegistry.init(registrar);
        GasesRegistry.init(registrar);

        ModItemRegistry.init(registrar);

        // Register server reload listener for formulas
        ReloadListenerRegistry.register(
            net.minecraft.class_3264.field_14190,
            ModernElements.getInstance().getFormulaReloadListener()
        );
    }

    /**
     * Builds every item and block list below by calling get on registry suppliers, so the entries
     * they point to must already be registered when this runs.
     */
    public static void initClient() {
        MEClientConfig.init(Platform.getConfigFolder());

        // The atomic-number keys are dropped; the color handler needs only the resolved items.
        class_1792[] itemArray = ModernElements.getInstance().getElementRegistry().getElements().values().stream()
                .map(Supplier::get).toArray(class_1792[]::new);
        // The method reference binds to the (stack, tintIndex) overload because this is an item
        // color registration.
        ColorHandlerRegistry.registerItemColors(ModernElements::getColorFromStack, itemArray);

        // Compounds are grouped by type, so flatMap joins every type's list into a single list of
        // items.
        List<class_1792> list = ModernElements.getInstance().getCompoundRegistry().getCompounds().values().stream()
                .flatMap(Collection::stream)
                .map(Supplier::get).toList();
        ColorHandlerRegistry.registerItemColors(ModernElements::getColorFromStack, list.toArray(new class_1792[0]));

        // Register solid colors
        List<class_1792> solidItems = SolidsRegistry.getAllItems().stream().map(Supplier::get).toList();
        ColorHandlerRegistry.registerItemColors(ModernElements::getColorFromStack, solidItems.toArray(new class_1792[0]));

        List<class_2248> solidBlocks = SolidsRegistry.getAllBlocks().stream().map(Supplier::get).toList();
        // Here the same method name resolves to the four-argument block overload.
        ColorHandlerRegistry.registerBlockColors(ModernElements::getColorFromStack, solidBlocks.toArray(new class_2248[0]));

        // Register liquid colors
        List<class_1792> fluidItems = LiquidsRegistry.getItems().values().stream().map(Supplier::get).toList();
        ColorHandlerRegistry.registerItemColors(ModernElements::getColorFromStack, fluidItems.toArray(new class_1792[0]));

        // Register gas colors
        List<class_1792> gasItems = GasesRegistry.getItems().values().stream().map(Supplier::get).toList();
        ColorHandlerRegistry.registerItemColors(ModernElements::getColorFromStack, gasItems.toArray(new class_1792[0]));

        List<class_2248> gasBlocks = GasesRegistry.getBlocks().values().stream().map(Supplier::get).toList();
        ColorHandlerRegistry.registerBlockColors(ModernElements::getColorFromStack, gasBlocks.toArray(new class_2248[0]));
        
        // Register gas render types for translucency
        gasBlocks.forEach(block -> RenderTypeRegistry.register(net.minecraft.class_1921.method_23583(), block));
        // Each gas is registered twice: once as its source fluid and once as the flowing fluid
        // looked up by the same id, so both render translucent.
        GasesRegistry.getGases().forEach((id, gas) -> {
            RenderTypeRegistry.register(net.minecraft.class_1921.method_23583(), 
                gas.get(), 
                GasesRegistry.getFlowingFluid(id).get());
        });
    }

    private static int getColorFromStack(class_3611 fluid) {
        return 1;
    }
    
    /**
     * Block tint. Any tint index from 0 up is tinted: gas blocks use their definition's opaque
     * color, and other chemical blocks use their own color. A missing definition, a negative index
     * or any other block gives -1, which as packed ARGB is opaque white and leaves the texture as
     * drawn.
     */
    private static int getColorFromStack(class_2680 state, class_1920 blockAndTintGetter, class_2338 blockPos, int tintIndex) {
        if (tintIndex >= 0) {
            class_2248 block = state.method_26204();
            if (block instanceof GasBlock gas) {
                IChemicalDefinition definition = gas.getChemicalGas().getAttributes().getDefinition();
                // Returns -1 instead of failing when the gas carries no definition.
                if (definition == null) return -1;
                return definition.getOpaqueChemicalColor();
            } else if (block instanceof ChemicalBlock chemBlock) {
                return chemBlock.getChemicalColor();
            }
        }
        return -1;
    }

    /**
     * Item tint. Unlike blocks, index 0 is skipped, so the base layer keeps its texture. For
     * example, tintIndex 0 gives -1, while tintIndex 1 on a chemical item with a definition gives
     * that definition's opaque color. A non-chemical item always gives -1.
     */
    private static int getColorFromStack(class_1799 stack, int tintIndex) {
        if (tintIndex > 0 && stack.method_7909() instanceof IChemicalObject chemObject) {
            IChemicalDefinition definition = chemObject.getChemicalDefinition();
            if (definition == null) return -1;
            return definition.getOpaqueChemicalColor();
        }
        return -1;
    }

    public static void initServer() {
    }

    /**
     * Creates the single Instance on the first call and returns that same object afterwards, so
     * every registry accessor sees shared state.
     */
    public static ModernElementsAPI getInstance() {
        if (instance == null) {
            instance = new Instance();
        }
        return instance;
    }

    /**
     * Default API implementation. The constructor only creates the four components, and nothing is
     * registered until init runs.
     */
    public static class Instance implements ModernElementsAPI {
        final ICompoundRegistry compoundRegistry;
        final IElementRegistry elementRegistry;
        final IFormulaRegistry formulaRegistry;
        final FormulaReloadListener formulaReloadListener;
        public Instance() {
            this.compoundRegistry = new CompoundRegistry();
            this.elementRegistry = new ElementRegistry();
            this.formulaRegistry = new FormulaRegistry();
            this.formulaReloadListener = new FormulaReloadListener();
        }

        @Override
        public void init(ModRegistrar registrar) {
            this.elementRegistry.init(registrar);
            this.compoundRegistry.init(registrar);
            this.formulaRegistry.init();
        }

        @Override
        public void update() {

        }

        @Override
        public ICompoundRegistry getCompoundRegistry() {
            return this.compoundRegistry;
        }

        @Override
        public IElementRegistry getElementRegistry() {
            return this.elementRegistry;
        }

        @Override
        public IFormulaRegistry getFormulaRegistry() {
            return this.formulaRegistry;
        }

        @Override
        public FormulaReloadListener getFormulaReloadListener() {
            return this.formulaReloadListener;
        }
    }
}
