/*
 * Keeps two formula tables keyed by class_2960 ids, one for items and one for fluids. The
 * register, registerFluid, get and getFluid overloads turn a supplier, string, item or fluid into
 * an id and then pass it to the id-based overload. The air id is never stored. Lookups of air or
 * of unknown ids return Formula.empty() rather than null. syncToPlayer sends both tables in a
 * FormulaSyncPayload, and loadFormulaPayload replaces both tables with a payload's contents. The
 * getters return the live maps, so every holder of them shares this state.
 */
package dev.fenrerio.arrow.modernelements.registries;

import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.JsonOps;

import dev.architectury.networking.NetworkManager;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.arrow.modernelements.api.events.FormulaRegistryEvent;
import dev.fenrerio.arrow.modernelements.api.registries.IFormulaRegistry;
import dev.fenrerio.arrow.modernelements.data.Formula;
import dev.fenrerio.arrow.modernelements.libs.MEConstants;
import dev.fenrerio.arrow.modernelements.network.FormulaSyncPayload;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3611;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

public class FormulaRegistry implements IFormulaRegistry {

    private final Logger LOGGER = LogUtils.getLogger();

    /**
     * Item formulas by item id. Each later register call for the same id replaces the earlier
     * formula.
     */
    private final HashMap<class_2960, Formula> CHEMICAL_MAP = new HashMap<>();
    private final HashMap<class_2960, Formula> FLUID_CHEMICAL_MAP = new HashMap<>();

    private final List<Path> jsonFiles = new ArrayList<>();

    /**
     * Filtered in both register paths and both lookup paths, so air can never carry a formula.
     */
    private static final class_2960 AIR = class_2960.method_60656("air");

    /**
     * Hands this instance to every FormulaRegistryEvent listener so they can fill the tables.
     */
    @Override
    public void init(){
        LOGGER.info("ModernElements: Initializing Formula Registry 6516516815");
        FormulaRegistryEvent.EVENT.invoker().register(this);
    }

    @Override
    public void loadJsonData() {
        this.jsonFiles.forEach(jsonFile -> {
            try (InputStream is = Files.newInputStream(jsonFile);
                 Reader reader = new InputStreamReader(is, StandardCharsets.UTF_8)) {

                // Each file is read as UTF-8 JSON and run through Formula.CODEC. A codec failure
                // is logged with the file name, and the loop moves on to the next file.
                JsonElement element = MEConstants.GSON.fromJson(reader, JsonElement.class);
                // Builds the id from the folder and file name; the result is not kept
                class_2960.method_60655(jsonFile.getParent().getFileName().toString(), jsonFile.getFileName().toString().replace(".json", ""));
                Formula.CODEC.parse(JsonOps.INSTANCE, element)
                        .ifSuccess(formula -> {})
                        .ifError(e -> LOGGER.error("Codec error in {}: {}", jsonFile.getFileName(), e.message()));

            } catch (IOException ignored) {}
        });
    }

    /**
     * The supplier, string and item overloads only resolve an id. The air check and the storage
     * happen once, in the class_2960 overload.
     */
    @Override
    public void register(@NotNull RegistrySupplier<? extends class_1792> itemSupplier, @NotNull Formula formula) {
        register(itemSupplier.getId(), formula);
    }

    @Override
    public void register(@NotNull String id, @NotNull Formula formula) {
        register(class_2960.method_60654(id), formula);
    }

    public void register(@NotNull String namespace, @NotNull String path, @NotNull Formula formula) {
        class_2960 id = class_2960.method_60655(namespace, path);
        // Printed before the put below, so "In Map?" shows whether this call is about to overwrite
        // an existing formula.
        System.out.println("ModernElements register Formula: " + id + " | In Map? " + CHEMICAL_MAP.containsKey(id));
        register(id, formula);
    }

    @Override
    public void register(@NotNull class_2960 id, @NotNull Formula formula) {
        // Air registrations are dropped silently instead of failing.
        if(id.equals(AIR)) return;

        CHEMICAL_MAP.put(id, formula);
    }

    @Override
    public void register(@NotNull class_1792 item, @NotNull Formula formula) {
        register(class_7923.field_41178.method_10221(item), formula);
    }

    @Override
    public void registerFluid(@NotNull RegistrySupplier<? extends class_3611> fluidSupplier, @NotNull Formula formula){
        registerFluid(fluidSupplier.getId(), formula);
    }

    @Override
    public void registerFluid(@NotNull String id, @NotNull Formula formula){
        registerFluid(class_2960.method_60654(id), formula);
    }

    @Override
    public void registerFluid(@NotNull class_2960 id, @NotNull Formula formula) {
        // Same air rule as for items. A repeated fluid id replaces the earlier formula.
        if(id.equals(AIR)) return;

        FLUID_CHEMICAL_MAP.put(id, formula);
        System.out.println("ModernElements register FluidFormula: " + id + " | In Map? " + FLUID_CHEMICAL_MAP.containsKey(id));
    }

    @Override
    public void registerFluid(@NotNull class_3611 fluid, @NotNull Formula formula) {
        registerFluid(class_7923.field_41173.method_10221(fluid), formula);
    }

    @Override
    public @NotNull Formula get(@NotNull class_1792 item) {
        return get(class_7923.field_41178.method_10221(item));
    }

    @Override
    public @NotNull Formula get(@NotNull String id) {
        return get(class_2960.method_60654(id));
    }

    @Override
    public @NotNull Formula get(@NotNull class_2960 id) {
        return get(id, new HashSet<>());
    }

    /**
     * Returns empty for air, or for an id already in visited. Otherwise it marks the id and does a
     * single map lookup. Example: with visited = {}, get(id, visited) adds id and returns the
     * stored formula. A second call with the same set returns Formula.empty().
     */
    @Override
    public @NotNull Formula get(@NotNull class_2960 id, Set<class_2960> visited) {
        if (id.equals(AIR) || visited.contains(id)) return Formula.empty();
        visited.add(id);

        return CHEMICAL_MAP.getOrDefault(id, Formula.empty());
    }

    @Override
    public @NotNull Formula getFluid(@NotNull class_3611 fluid) {
        return getFluid(class_7923.field_41173.method_10221(fluid));
    }

    @Override
    public @NotNull Formula getFluid(@NotNull String id) {
        return getFluid(class_2960.method_60654(id));
    }

    @Override
    public @NotNull Formula getFluid(@NotNull class_2960 id){

        // A fresh set each time, so a plain lookup never hits the visited check.
        return getFluid(id, new HashSet<>());
    }

    /**
     * Same visited rule as get, applied to the fluid table.
     */
    @Override
    public @NotNull Formula getFluid(@NotNull class_2960 id, Set<class_2960> visited) {
        if (id.equals(AIR) || visited.contains(id)) return Formula.empty();
        visited.add(id);

        return FLUID_CHEMICAL_MAP.getOrDefault(id, Formula.empty());
    }

    @Override
    public void syncToPlayer(class_3222 player){
        // Nothing is sent when field_13987 is null. The payload is given the registry's own maps.
        if(player.field_13987 != null)
            NetworkManager.sendToPlayer(player, new FormulaSyncPayload(CHEMICAL_MAP, FLUID_CHEMICAL_MAP));
    }

    @Override
    public void loadFormulaPayload(FormulaSyncPayload payload) {
          // Clearing first means ids missing from the payload do not survive. After this call the
          // tables hold exactly the payload's entries.
          clear();
          CHEMICAL_MAP.putAll(payload.itemFormulas());
          FLUID_CHEMICAL_MAP.putAll(payload.fluidFormulas());
    }

    @Override
    public boolean hasItemFormula(String id) {
        return hasItemFormula(class_2960.method_60654(id));
    }

    @Override
    public boolean hasItemFormula(class_2960 id) {
        return CHEMICAL_MAP.containsKey(id);
    }

    @Override
    public boolean hasFluidFormula(String id) {
        return hasFluidFormula(class_2960.method_60654(id));
    }

    @Override
    public boolean hasFluidFormula(class_2960 id) {
        return FLUID_CHEMICAL_MAP.containsKey(id);
    }

    @Override
    public void clear(){
        CHEMICAL_MAP.clear();
        FLUID_CHEMICAL_MAP.clear();
    }

    /**
     * Returns the live map, so a caller's changes go straight into the registry.
     */
    @Override
    public @NotNull HashMap<class_2960, Formula> getChemicalMap() { return CHEMICAL_MAP; }

    @Override
    public @NotNull HashMap<class_2960, Formula> getFluidChemicalMap() { return FLUID_CHEMICAL_MAP; }

}
