/*
 * Builds the mod's catalogue of chemical compounds and turns each one into a deferred item
 * registration. init passes a fixed list of CompoundDefinition objects through register. For each
 * one, register queues a CompoundItem factory on the shared DeferredRegister, files the returned
 * supplier under its CompoundType and its name, and forwards the definition to the solid, liquid
 * and gas registries. After the built-in list, init fires CompoundRegistryEvent so listeners can
 * add more through the same register method, and only then hands the DeferredRegister to the
 * ModRegistrar. The lookup methods read the maps that register fills, so they see only compounds
 * registered before the lookup is made.
 */
package dev.fenrerio.arrow.modernelements.registries;

import com.mojang.logging.LogUtils;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.arrow.modernelements.api.events.CompoundRegistryEvent;
import dev.fenrerio.arrow.modernelements.api.registries.ICompoundRegistry;
import dev.fenrerio.arrow.modernelements.data.CompoundDefinition;
import dev.fenrerio.arrow.modernelements.data.CompoundType;
import dev.fenrerio.arrow.modernelements.data.Formula;
import dev.fenrerio.arrow.modernelements.data.MatterState;
import dev.fenrerio.arrow.modernelements.data.ModRegistrar;
import dev.fenrerio.arrow.modernelements.items.CompoundItem;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_7924;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/**
 * Keeps three structures in step: COMPOUND_ITEMS gets the deferred item, COMPOUNDS gets the
 * supplier under its type, and NAME_TO_SUPPLIER gets it under its name. All three are written only
 * by register. None of them is synchronized, and all three are public, so writing to them directly
 * skips the other two.
 */
public class CompoundRegistry implements ICompoundRegistry {

    private final Logger LOGGER = LogUtils.getLogger();
    
    /**
     * Name index behind getSupplier and get. Keys are exactly the strings returned by
     * definition.getName(), so lookups are case-sensitive. If a name is registered twice, the
     * later supplier replaces the earlier one here, while both remain in their COMPOUNDS list.
     */
    public final Map<String, RegistrySupplier<class_1792>> NAME_TO_SUPPLIER = new HashMap<>();
    /**
     * Each register call adds one entry to this deferred register. The CompoundItem lambdas queued
     * on it run later, when the registrar processes it, not at the moment register is called.
     */
    public final DeferredRegister<class_1792> COMPOUND_ITEMS;
    /**
     * Per-type supplier lists, each in the order register was called. Lists are created lazily, so
     * a CompoundType with no compounds has no key at all. getCompoundsOfType covers that
     * missing-key case.
     */
    public final EnumMap<CompoundType, List<RegistrySupplier<class_1792>>> COMPOUNDS;
    
    /**
     * Creates only empty containers. Until init runs, getSupplier and get return null and
     * getCompoundsOfType returns an empty list.
     */
    public CompoundRegistry() {
        // The "modernelements" namespace prefixes every item id created here. For example, the
        // definition named "water" becomes the item modernelements:water.
        COMPOUND_ITEMS = DeferredRegister.create("modernelements", class_7924.field_41197);
        // EnumMap needs the enum class to build its key table. Iterating getCompounds therefore
        // follows the declaration order of CompoundType, not the order in which types were first
        // registered.
        COMPOUNDS = new EnumMap<>(CompoundType.class);
    }

    /**
     * Registers every built-in compound in the order written, then passes this instance to
     * CompoundRegistryEvent listeners, then hands COMPOUND_ITEMS to the registrar. Because
     * listeners run after the built-ins, their compounds are appended after the built-in entries
     * in each COMPOUNDS list. The section comments only group the calls visually. The CompoundType
     * argument alone decides which list an entry joins.
     */
    @Override
    public void init(ModRegistrar registrar) {
        
        // IONS
        register(new CompoundDefinition("acetate", "FDFEFE", CompoundType.ION, 
                MatterState.SOLID, false, new Formula.Builder()
                        .chem("carbon", 2).chem("hydrogen", 3).chem("oxygen", 2).build(), 0, 0, 0));
        // The ions are registered as items in their own right. Later formulas name them
        // ("acetate", "aluminate", "carbonate", "hydroxide", "sulfate" and others) in chem calls
        // the same way as elements. Renaming an ion here therefore means updating every formula
        // string that mentions it.
        register(new CompoundDefinition("aluminate", "E5E8E8", CompoundType.ION, 
                MatterState.SOLID, false, new Formula.Builder()
                        .chem("aluminum", 1).chem("oxygen", 2).build(), 0, 0, 0));
        // Referenced later by ammonium_chloride, ammonium_nitrate and ammonium_sulfate.
        // ammonium_sulfate counts it twice with chem("ammonium", 2).
        register(new CompoundDefinition("ammonium", "F0F8FF", CompoundType.ION, 
                MatterState.SOLID, false, new Formula.Builder().chem("nitrogen", 1).chem("hydrogen", 4).build(), 0, 0, 0));
        // The only later user is gallium_arsenide, which pairs chem("gallium", 1) with
        // chem("arsenide", 1).
        register(new CompoundDefinition("arsenide", "566573", CompoundType.ION, 
                MatterState.SOLID, true, new Formula.Builder().chem("arsenic", 1).build(), 0, 0, 0));
        // Referenced by carbonic_acid, baking_soda and the metal carbonates such as
        // calcium_carbonate, chalk, iron_carbonate, potassium_carbonate and sodium_carbonate.
        register(new CompoundDefinition("carbonate", "FDFEFE", CompoundType.ION, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 1).chem("oxygen", 3).build(), 0, 0, 0));
        // No formula below references "chromate". chromium_oxide, nichrome and stainless_steel
        // name the element "chromium" instead.
        register(new CompoundDefinition("chromate", "F4D03F", CompoundType.ION, 
                MatterState.SOLID, true, new Formula.Builder().chem("chromium", 1).chem("oxygen", 4).build(), 0, 0, 0));
        // The metal hydroxide bases reference this entry with counts of 3 for aluminum, 2 for
        // barium, calcium and magnesium, and 1 for lithium, potassium and sodium.
        register(new CompoundDefinition("hydroxide", "FEFEFE", CompoundType.ION, 
                MatterState.SOLID, false, new Formula.Builder().chem("oxygen", 1).chem("hydrogen", 1).build(), 0, 0, 0));
        // Referenced by nitric_acid, ammonium_nitrate, potassium_nitrate and silver_nitrate once
        // each. barium_nitrate and strontium_nitrate reference it twice.
        register(new CompoundDefinition("nitrate", "FDFEFE", CompoundType.ION, 
                MatterState.SOLID, false, new Formula.Builder().chem("nitrogen", 1).chem("oxygen", 3).build(), 0, 0, 0));
        // Used only by potassium_perchlorate. potassium_chlorate further down spells out chlorine
        // and oxygen instead, because no chlorate entry exists among the ions.
        register(new CompoundDefinition("perchlorate", "FDFEFE", CompoundType.ION, 
                MatterState.SOLID, true, new Formula.Builder().chem("chlorine", 1).chem("oxygen", 4).build(), 0, 0, 0));
        // Referenced by phosphoric_acid and sodium_phosphate once each. barium_phosphate and
        // calcium_phosphate reference it twice, with chem("phosphate", 2).
        register(new CompoundDefinition("phosphate", "DCDCDC", CompoundType.ION, 
                MatterState.SOLID, false, new Formula.Builder().chem("phosphorus", 1).chem("oxygen", 4).build(), 0, 0, 0));
        // Used by sodium_silicate. potassium_feldspar and silicon_dioxide write silicon and oxygen
        // as elements instead of referencing this entry.
        register(new CompoundDefinition("silicate", "F4F6F7", CompoundType.ION, 
                MatterState.SOLID, false, new Formula.Builder().chem("silicon", 1).chem("oxygen", 3).build(), 0, 0, 0));
        // Referenced by sulfuric_acid, the metal sulfates and ammonium_sulfate. aluminum_sulfate
        // uses the largest count, chem("sulfate", 3).
        register(new CompoundDefinition("sulfate", "F5F5F5", CompoundType.ION, 
                MatterState.SOLID, false, new Formula.Builder().chem("sulfur", 1).chem("oxygen", 4).build(), 0, 0, 0));
        
        // ACIDS
        register(new CompoundDefinition("acetic_acid", "FDFEFE", CompoundType.ACID, 
                MatterState.LIQUID, false, new Formula.Builder().chem("hydrogen", 1).chem("acetate", 1).build(), 10, 16.6f, 118.1f));
        // Written element by element (hydrogen 3, boron 1, oxygen 3), since there is no borate
        // entry among the ions above to reference.
        register(new CompoundDefinition("boric_acid", "F4F6F7", CompoundType.ACID, 
                MatterState.SOLID, false, new Formula.Builder().chem("hydrogen", 3).chem("boron", 1).chem("oxygen", 3).build(), 25, 170.9f, 300f));
        // Mixes an element with an ion reference: two hydrogen plus one "carbonate". That has the
        // same shape as acetic_acid above, which is one hydrogen plus one "acetate".
        register(new CompoundDefinition("carbonic_acid", "EBF5FB", CompoundType.ACID, 
                MatterState.LIQUID, false, new Formula.Builder().chem("hydrogen", 2).chem("carbonate", 1).build(), -5, 0, 100f));
        // Also spelled out in elements. There is no citrate ion registered, so carbon 6, hydrogen
        // 8, oxygen 7 stand alone.
        register(new CompoundDefinition("citric_acid", "FDFEFE", CompoundType.ACID, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 6).chem("hydrogen", 8).chem("oxygen", 7).build(), 25, 153, 175f));
        register(new CompoundDefinition("formic_acid", "FDFEFE", CompoundType.ACID, 
                MatterState.LIQUID, true, new Formula.Builder().chem("carbon", 1).chem("hydrogen", 2).chem("oxygen", 2).build(), 0, 8.4f, 100.8f));
        register(new CompoundDefinition("hydrochloric_acid", "F4F6F7", CompoundType.ACID, 
                MatterState.LIQUID, true, new Formula.Builder().chem("hydrogen", 1).chem("chlorine", 1).build(), -35, -27.32f, 110f));
        register(new CompoundDefinition("hydrofluoric_acid", "F0F4F7", CompoundType.ACID, 
                MatterState.LIQUID, true, new Formula.Builder().chem("hydrogen", 1).chem("fluorine", 1).build(), -90, -83.6f, 19.5f));
        // One hydrogen plus one "nitrate", the ion registered above.
        register(new CompoundDefinition("nitric_acid", "F9E79F", CompoundType.ACID, 
                MatterState.LIQUID, true, new Formula.Builder().chem("hydrogen", 1).chem("nitrate", 1).build(), -50, -42, 83f));
        // Three hydrogen plus one "phosphate". The count on hydrogen, not on the ion, carries the
        // 3.
        register(new CompoundDefinition("phosphoric_acid", "FBFCFC", CompoundType.ACID, 
                MatterState.SOLID, true, new Formula.Builder().chem("hydrogen", 3).chem("phosphate", 1).build(), 25, 42.35f, 158f));
        register(new CompoundDefinition("sulfuric_acid", "F8F9F9", CompoundType.ACID, 
                MatterState.LIQUID, true, new Formula.Builder().chem("hydrogen", 2).chem("sulfate", 1).build(), 5, 10, 337f));
        // Shares its element counts (carbon 76, hydrogen 52, oxygen 46) with high_tannic_acid at
        // the end of the list. They stay two separate items because their names differ.
        register(new CompoundDefinition("tannic_acid", "4E342E", CompoundType.ACID, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 76).chem("hydrogen", 52).chem("oxygen", 46).build(), 25, 210, 210f));
        
        // BASES
        register(new CompoundDefinition("aluminum_hydroxide", "E5E8E8", CompoundType.BASE, 
                MatterState.SOLID, false, new Formula.Builder().chem("aluminum", 1).chem("hydroxide", 3).build(), 25, 300, 300f));
        // Registered as a BASE with nitrogen 1 and hydrogen 3, separate from the "ammonium" ion's
        // hydrogen 4. The two names give two distinct items.
        register(new CompoundDefinition("ammonia", "FDFEFE", CompoundType.BASE, 
                MatterState.GAS, false, new Formula.Builder().chem("nitrogen", 1).chem("hydrogen", 3).build(), -85, -77.7f, 25f));
        register(new CompoundDefinition("barium_hydroxide", "FBFCFC", CompoundType.BASE, 
                MatterState.SOLID, true, new Formula.Builder().chem("barium", 1).chem("hydroxide", 2).build(), 25, 78, 780f));
        register(new CompoundDefinition("calcium_hydroxide", "ECF0F1", CompoundType.BASE, 
                MatterState.SOLID, false, new Formula.Builder().chem("calcium", 1).chem("hydroxide", 2).build(), 25, 580, 2850f));
        register(new CompoundDefinition("hydrazine", "FDFEFE", CompoundType.BASE, 
                MatterState.LIQUID, true, new Formula.Builder().chem("nitrogen", 2).chem("hydrogen", 4).build(), -5, 2, 114f));
        register(new CompoundDefinition("lithium_hydroxide", "F0F3F4", CompoundType.BASE, 
                MatterState.SOLID, true, new Formula.Builder().chem("lithium", 1).chem("hydroxide", 1).build(), 25, 462, 924f));
        register(new CompoundDefinition("magnesium_hydroxide", "FDFEFE", CompoundType.BASE, 
                MatterState.SOLID, false, new Formula.Builder().chem("magnesium", 1).chem("hydroxide", 2).build(), 25, 350, 350f));
        register(new CompoundDefinition("potassium_hydroxide", "F7F9F9", CompoundType.BASE, 
                MatterState.SOLID, true, new Formula.Builder().chem("potassium", 1).chem("hydroxide", 1).build(), 25, 360, 1327f));
        register(new CompoundDefinition("sodium_hydroxide", "FBFCFC", CompoundType.BASE, 
                MatterState.SOLID, true, new Formula.Builder().chem("sodium", 1).chem("hydroxide", 1).build(), 25, 318, 1388f));
        // Filed under CompoundType.BASE, so getCompoundsOfType(BASE) returns water alongside the
        // hydroxides. It is the last entry of that list among the built-ins.
        register(new CompoundDefinition("water", "D1EAF0", CompoundType.BASE, 
                MatterState.LIQUID, false, new Formula.Builder().chem("hydrogen", 2).chem("oxygen", 1).build(), -10, 0, 100f));
        
        // OXIDES
        register(new CompoundDefinition("aluminum_oxide", "FDFEFE", CompoundType.OXIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("aluminum", 2).chem("oxygen", 3).build(), 25, 2072, 2977f));
        register(new CompoundDefinition("calcium_oxide", "FDFEFE", CompoundType.OXIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("calcium", 1).chem("oxygen", 1).build(), 25, 2572, 2850f));
        // The gases in this block use MatterState.GAS. register still forwards them to the solids
        // and liquids registries as well, because it never checks the state.
        register(new CompoundDefinition("carbon_dioxide", "FDFEFE", CompoundType.OXIDE, 
                MatterState.GAS, false, new Formula.Builder().chem("carbon", 1).chem("oxygen", 2).build(), -85, -78.5f, 25f));
        register(new CompoundDefinition("carbon_monoxide", "FDFEFE", CompoundType.OXIDE, 
                MatterState.GAS, true, new Formula.Builder().chem("carbon", 1).chem("oxygen", 1).build(), -215, -205, 25f));
        register(new CompoundDefinition("chromium_oxide", "1E8449", CompoundType.OXIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("chromium", 2).chem("oxygen", 3).build(), 25, 2435, 4000f));
        register(new CompoundDefinition("copper_oxide", "171717", CompoundType.OXIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("copper", 1).chem("oxygen", 1).build(), 25, 1326, 2000f));
        register(new CompoundDefinition("hydrogen_peroxide", "F0F7F9", CompoundType.OXIDE, 
                MatterState.LIQUID, true, new Formula.Builder().chem("hydrogen", 2).chem("oxygen", 2).build(), -5, -0.43f, 150.2f));
        register(new CompoundDefinition("lead_oxide", "F4D03F", CompoundType.OXIDE, 
                MatterState.SOLID, true, new Formula.Builder().chem("lead", 1).chem("oxygen", 1).build(), 25, 888, 1477f));
        // A three-element formula built by chaining chem for lithium, cobalt and oxygen. There is
        // no ion reference in it.
        register(new CompoundDefinition("lithium_cobalt_oxide", "34495E", CompoundType.OXIDE, 
                MatterState.SOLID, true, new Formula.Builder().chem("lithium", 1).chem("cobalt", 1).chem("oxygen", 2).build(), 25, 1100, 1100f));
        register(new CompoundDefinition("magnesium_oxide", "FDFEFE", CompoundType.OXIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("magnesium", 1).chem("oxygen", 1).build(), 25, 2852, 3600f));
        register(new CompoundDefinition("manganese_dioxide", "1A1A1A", CompoundType.OXIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("manganese", 1).chem("oxygen", 2).build(), 25, 535, 535f));
        register(new CompoundDefinition("nitrogen_dioxide", "7E5109", CompoundType.OXIDE, 
                MatterState.GAS, true, new Formula.Builder().chem("nitrogen", 1).chem("oxygen", 2).build(), -20, -11.2f, 25f));
        register(new CompoundDefinition("nitrous_oxide", "FDFEFE", CompoundType.OXIDE, 
                MatterState.GAS, false, new Formula.Builder().chem("nitrogen", 2).chem("oxygen", 1).build(), -100, -90.86f, 25f));
        register(new CompoundDefinition("phosphorus_pentoxide", "FDFEFE", CompoundType.OXIDE, 
                MatterState.SOLID, true, new Formula.Builder().chem("phosphorus", 2).chem("oxygen", 5).build(), 340, 360, 0f));
        // The item id is "rust", not a chemical name. get("rust") and getSupplier("rust") must use
        // exactly this string.
        register(new CompoundDefinition("rust", "87362C", CompoundType.OXIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("iron", 2).chem("oxygen", 3).build(), 25, 1565, 1565f));
        register(new CompoundDefinition("silicon_dioxide", "F4F6F7", CompoundType.OXIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("silicon", 1).chem("oxygen", 2).build(), 25, 1713, 2950f));
        register(new CompoundDefinition("silver_oxide", "17202A", CompoundType.OXIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("silver", 2).chem("oxygen", 1).build(), 25, 280, 280f));
        register(new CompoundDefinition("sulfur_dioxide", "FDFEFE", CompoundType.OXIDE, 
                MatterState.GAS, true, new Formula.Builder().chem("sulfur", 1).chem("oxygen", 2).build(), -80, -72, 25f));
        register(new CompoundDefinition("sulfur_trioxide", "FDFEFE", CompoundType.OXIDE, 
                MatterState.LIQUID, true, new Formula.Builder().chem("sulfur", 1).chem("oxygen", 3).build(), 10, 16.9f, 44.8f));
        register(new CompoundDefinition("titanium_dioxide", "FBFCFC", CompoundType.OXIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("titanium", 1).chem("oxygen", 2).build(), 25, 1843, 2972f));
        register(new CompoundDefinition("zinc_oxide", "FDFEFE", CompoundType.OXIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("zinc", 1).chem("oxygen", 1).build(), 25, 1975, 1975f));
        
        // HALIDES
        register(new CompoundDefinition("aluminum_chloride", "FDFEFE", CompoundType.HALIDE, 
                MatterState.SOLID, true, new Formula.Builder().chem("aluminum", 1).chem("chlorine", 3).build(), 25, 192.4f, 180f));
        // Sits under the HALIDES heading but passes CompoundType.SALT, so it is listed with the
        // salts, not with aluminum_chloride.
        register(new CompoundDefinition("aluminum_sulfate", "F5F5F5", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("aluminum", 2).chem("sulfate", 3).build(), 25, 770, 770f));
        register(new CompoundDefinition("ammonium_chloride", "FDFEFE", CompoundType.HALIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("ammonium", 1).chem("chlorine", 1).build(), 25, 338, 520f));
        register(new CompoundDefinition("ammonium_nitrate", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("ammonium", 1).chem("nitrate", 1).build(), 25, 169.6f, 210f));
        register(new CompoundDefinition("ammonium_sulfate", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("ammonium", 2).chem("sulfate", 1).build(), 25, 235, 235f));
        register(new CompoundDefinition("antimony_trisulfide", "2E4053", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("antimony", 2).chem("sulfur", 3).build(), 25, 550, 1150f));
        // Combines sodium, the "carbonate" ion and a separate hydrogen in one formula, in that
        // order of chem calls.
        register(new CompoundDefinition("baking_soda", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("sodium", 1).chem("carbonate", 1).chem("hydrogen", 1).build(), 25, 50, 851f));
        register(new CompoundDefinition("barium_nitrate", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, true, new Formula.Builder().chem("barium", 1).chem("nitrate", 2).build(), 25, 592, 592f));
        register(new CompoundDefinition("barium_phosphate", "DCDCDC", CompoundType.SALT, 
                MatterState.SOLID, true, new Formula.Builder().chem("barium", 3).chem("phosphate", 2).build(), 25, 1605, 1605f));
        register(new CompoundDefinition("barium_sulfate", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("barium", 1).chem("sulfate", 1).build(), 25, 1580, 1600f));
        register(new CompoundDefinition("cadmium_sulfide", "E67E22", CompoundType.SALT, 
                MatterState.SOLID, true, new Formula.Builder().chem("cadmium", 1).chem("sulfur", 1).build(), 25, 1750, 1750f));
        register(new CompoundDefinition("calcium_carbide", "7B7D7D", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("calcium", 1).chem("carbon", 2).build(), 25, 2160, 2300f));
        // calcium_carbonate and chalk below have the same formula (calcium 1, carbonate 1) under
        // different names. The SALT list therefore holds two separate suppliers for it.
        register(new CompoundDefinition("calcium_carbonate", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("calcium", 1).chem("carbonate", 1).build(), 25, 825, 825f));
        register(new CompoundDefinition("calcium_chloride", "FDFEFE", CompoundType.HALIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("calcium", 1).chem("chlorine", 2).build(), 25, 772, 1935f));
        register(new CompoundDefinition("calcium_phosphate", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("calcium", 3).chem("phosphate", 2).build(), 25, 1670, 1670f));
        register(new CompoundDefinition("calcium_sulfate", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("calcium", 1).chem("sulfate", 1).build(), 25, 1460, 1460f));
        register(new CompoundDefinition("chalk", "ECF0F1", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("calcium", 1).chem("carbonate", 1).build(), 25, 825, 825f));
        // Declared as CompoundType.OXIDE even though it appears among the halides and salts, so it
        // lands at the end of the OXIDE list. It references the "aluminate" ion twice.
        register(new CompoundDefinition("cobalt_aluminate", "2874A6", CompoundType.OXIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("cobalt", 1).chem("aluminate", 2).build(), 25, 1960, 1960f));
        register(new CompoundDefinition("copper_chloride", "117A65", CompoundType.HALIDE, 
                MatterState.SOLID, true, new Formula.Builder().chem("copper", 1).chem("chlorine", 2).build(), 25, 498, 993f));
        register(new CompoundDefinition("copper_sulfate", "2980B9", CompoundType.SALT, 
                MatterState.SOLID, true, new Formula.Builder().chem("copper", 1).chem("sulfate", 1).build(), 25, 110, 150f));
        // Pairs an element with the "arsenide" ion, which is the only use of that ion in this
        // method.
        register(new CompoundDefinition("gallium_arsenide", "2C3E50", CompoundType.SALT, 
                MatterState.SOLID, true, new Formula.Builder().chem("gallium", 1).chem("arsenide", 1).build(), 25, 1238, 1238f));
        register(new CompoundDefinition("iron_carbonate", "935116", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("iron", 1).chem("carbonate", 1).build(), 25, 400, 400f));
        register(new CompoundDefinition("iron_chloride", "873600", CompoundType.HALIDE, 
                MatterState.SOLID, true, new Formula.Builder().chem("iron", 1).chem("chlorine", 3).build(), 25, 306, 315f));
        register(new CompoundDefinition("iron_sulfate", "A9DFBF", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("iron", 1).chem("sulfate", 1).build(), 25, 70, 400f));
        register(new CompoundDefinition("lithium_chloride", "FDFEFE", CompoundType.HALIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("lithium", 1).chem("chlorine", 1).build(), 25, 605, 1382f));
        register(new CompoundDefinition("magnesium_carbonate", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("magnesium", 1).chem("carbonate", 1).build(), 25, 350, 350f));
        register(new CompoundDefinition("magnesium_chloride", "FDFEFE", CompoundType.HALIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("magnesium", 1).chem("chlorine", 2).build(), 25, 714, 1412f));
        register(new CompoundDefinition("magnesium_sulfate", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("magnesium", 1).chem("sulfate", 1).build(), 25, 1124, 1124f));
        register(new CompoundDefinition("potassium_carbonate", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("potassium", 2).chem("carbonate", 1).build(), 25, 891, 891f));
        // Unlike potassium_perchlorate, this is written as potassium 1, chlorine 1, oxygen 3, with
        // no ion reference.
        register(new CompoundDefinition("potassium_chlorate", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, true, new Formula.Builder().chem("potassium", 1).chem("chlorine", 1).chem("oxygen", 3).build(), 25, 356, 400f));
        register(new CompoundDefinition("potassium_chloride", "FDFEFE", CompoundType.HALIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("potassium", 1).chem("chlorine", 1).build(), 25, 770, 1420f));
        register(new CompoundDefinition("potassium_cyanide", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, true, new Formula.Builder().chem("potassium", 1).chem("cyanide", 1).build(), 25, 634.5f, 1625f));
        // Four chained elements, the longest formula in the salts. The counts are potassium 1,
        // aluminum 1, silicon 3, oxygen 8.
        register(new CompoundDefinition("potassium_feldspar", "FADBD8", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("potassium", 1).chem("aluminum", 1).chem("silicon", 3).chem("oxygen", 8).build(), 25, 1200, 1200f));
        register(new CompoundDefinition("potassium_fluoride", "FDFEFE", CompoundType.HALIDE, 
                MatterState.SOLID, true, new Formula.Builder().chem("potassium", 1).chem("fluorine", 1).build(), 25, 858, 1502f));
        register(new CompoundDefinition("potassium_iodide", "FDFEFE", CompoundType.HALIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("potassium", 1).chem("iodine", 1).build(), 25, 681, 1330f));
        register(new CompoundDefinition("potassium_nitrate", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("potassium", 1).chem("nitrate", 1).build(), 25, 334, 400f));
        register(new CompoundDefinition("potassium_perchlorate", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, true, new Formula.Builder().chem("potassium", 1).chem("perchlorate", 1).build(), 25, 525, 600f));
        // Manganese and oxygen are written out here. There is no permanganate ion among the ions
        // above.
        register(new CompoundDefinition("potassium_permanganate", "512E5F", CompoundType.SALT, 
                MatterState.SOLID, true, new Formula.Builder().chem("potassium", 1).chem("manganese", 1).chem("oxygen", 4).build(), 25, 240, 240f));
        register(new CompoundDefinition("silver_bromide", "F9E79F", CompoundType.HALIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("silver", 1).chem("bromine", 1).build(), 25, 432, 1502f));
        register(new CompoundDefinition("silver_chloride", "FDFEFE", CompoundType.HALIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("silver", 1).chem("chlorine", 1).build(), 25, 455, 1547f));
        register(new CompoundDefinition("silver_nitrate", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, true, new Formula.Builder().chem("silver", 1).chem("nitrate", 1).build(), 25, 212, 440f));
        register(new CompoundDefinition("sodium_carbonate", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("sodium", 2).chem("carbonate", 1).build(), 25, 851, 1600f));
        register(new CompoundDefinition("sodium_chloride", "FDFEFE", CompoundType.HALIDE, 
                MatterState.SOLID, false, new Formula.Builder().chem("sodium", 1).chem("chlorine", 1).build(), 25, 801, 1465f));
        register(new CompoundDefinition("sodium_fluoride", "FDFEFE", CompoundType.HALIDE, 
                MatterState.SOLID, true, new Formula.Builder().chem("sodium", 1).chem("fluorine", 1).build(), 25, 993, 1704f));
        register(new CompoundDefinition("sodium_hypochlorite", "F9F9F9", CompoundType.SALT, 
                MatterState.LIQUID, true, new Formula.Builder().chem("sodium", 1).chem("chlorine", 1).chem("oxygen", 1).build(), 10, 18, 101f));
        register(new CompoundDefinition("sodium_phosphate", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("sodium", 3).chem("phosphate", 1).build(), 25, 158, 158f));
        register(new CompoundDefinition("sodium_silicate", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("sodium", 2).chem("silicate", 1).build(), 25, 1088, 1088f));
        register(new CompoundDefinition("sodium_sulfate", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("sodium", 2).chem("sulfate", 1).build(), 25, 884, 1429f));
        register(new CompoundDefinition("strontium_nitrate", "FDFEFE", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("strontium", 1).chem("nitrate", 2).build(), 25, 570, 645f));
        // The last entry before the organics is filed as SALT, so it ends the SALT list among the
        // built-ins.
        register(new CompoundDefinition("silicon_carbide", "1C2833", CompoundType.SALT, 
                MatterState.SOLID, false, new Formula.Builder().chem("silicon", 1).chem("carbon", 1).build(), 25, 2730, 2730f));
    
        // ORGANICS
        register(new CompoundDefinition("acetone", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.LIQUID, false, new Formula.Builder().chem("carbon", 3).chem("hydrogen", 6).chem("oxygen", 1).build(), -100, -94.7f, 56.05f));
        // The ORGANIC block is the largest group of calls, and its order is the order of
        // getCompoundsOfType(ORGANIC) for the built-ins.
        register(new CompoundDefinition("acetylene", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.GAS, true, new Formula.Builder().chem("carbon", 2).chem("hydrogen", 2).build(), -90, -80.8f, 25f));
        register(new CompoundDefinition("albumin", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 6).chem("hydrogen", 12).chem("nitrogen", 2).chem("oxygen", 3).build(), 25, 60, 60f));
        register(new CompoundDefinition("aspirin", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 9).chem("hydrogen", 8).chem("oxygen", 4).build(), 25, 135, 140f));
        register(new CompoundDefinition("benzene", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.LIQUID, true, new Formula.Builder().chem("carbon", 6).chem("hydrogen", 6).build(), 0, 5.5f, 80.1f));
        register(new CompoundDefinition("butane", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.GAS, false, new Formula.Builder().chem("carbon", 4).chem("hydrogen", 10).build(), -145, -138.4f, 25f));
        register(new CompoundDefinition("caffeine", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 8).chem("hydrogen", 10).chem("nitrogen", 4).chem("oxygen", 2).build(), 25, 235, 235f));
        // carotene and lycopene further down share carbon 40 and hydrogen 56. They are registered
        // as two separate items.
        register(new CompoundDefinition("carotene", "E67E22", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 40).chem("hydrogen", 56).build(), 25, 180, 180f));
        // cellulose and starch share carbon 6, hydrogen 10, oxygen 5 under different names.
        register(new CompoundDefinition("cellulose", "F0F4C3", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 6).chem("hydrogen", 10).chem("oxygen", 5).build(), 25, 260, 500f));
        register(new CompoundDefinition("chloroform", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.LIQUID, true, new Formula.Builder().chem("carbon", 1).chem("hydrogen", 1).chem("chlorine", 3).build(), -70, -63.5f, 61.2f));
        register(new CompoundDefinition("chlorophyll", "1E8449", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 55).chem("hydrogen", 72).chem("magnesium", 1).chem("nitrogen", 4).chem("oxygen", 5).build(), 25, 150, 200f));
        register(new CompoundDefinition("collagen", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 2).chem("hydrogen", 3).chem("nitrogen", 1).chem("oxygen", 1).build(), 25, 300, 300f));
        register(new CompoundDefinition("ethanol", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.LIQUID, false, new Formula.Builder().chem("carbon", 2).chem("hydrogen", 6).chem("oxygen", 1).build(), -120, -114.1f, 78.37f));
        register(new CompoundDefinition("ethylene", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.GAS, false, new Formula.Builder().chem("carbon", 2).chem("hydrogen", 4).build(), -175, -169.2f, 25f));
        // fructose and glucose just below have the same formula. So do lactose and sucrose further
        // down. Each one still gets its own supplier and name key.
        register(new CompoundDefinition("fructose", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 6).chem("hydrogen", 12).chem("oxygen", 6).build(), 25, 103, 103f));
        register(new CompoundDefinition("glucose", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 6).chem("hydrogen", 12).chem("oxygen", 6).build(), 25, 146, 527f));
        register(new CompoundDefinition("glycerin", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.LIQUID, false, new Formula.Builder().chem("carbon", 3).chem("hydrogen", 8).chem("oxygen", 3).build(), 10, 17.8f, 290f));
        // Filed as ORGANIC although its formula has no carbon. The same holds for phosphine and
        // silane below, because the listing follows the CompoundType argument rather than the
        // formula.
        register(new CompoundDefinition("hydrogen_sulfide", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.GAS, true, new Formula.Builder().chem("hydrogen", 2).chem("sulfur", 1).build(), -95, -85.5f, 25f));
        register(new CompoundDefinition("isopropanol", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.LIQUID, false, new Formula.Builder().chem("carbon", 3).chem("hydrogen", 8).chem("oxygen", 1).build(), -95, -89, 82.6f));
        // Five chained elements (carbon 30, hydrogen 46, nitrogen 10, oxygen 12, sulfur 1). That
        // matches the five-element chlorophyll entry for the longest chain in this block.
        register(new CompoundDefinition("keratin", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 30).chem("hydrogen", 46).chem("nitrogen", 10).chem("oxygen", 12).chem("sulfur", 1).build(), 25, 200, 200f));
        register(new CompoundDefinition("lactose", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 12).chem("hydrogen", 22).chem("oxygen", 11).build(), 25, 202, 202f));
        register(new CompoundDefinition("lignin", "6E4C1E", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 10).chem("hydrogen", 12).chem("oxygen", 3).build(), 25, 170, 170f));
        register(new CompoundDefinition("lycopene", "C0392B", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 40).chem("hydrogen", 56).build(), 25, 172, 172f));
        register(new CompoundDefinition("methane", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.GAS, false, new Formula.Builder().chem("carbon", 1).chem("hydrogen", 4).build(), -190, -182.5f, 25f));
        register(new CompoundDefinition("methanol", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.LIQUID, true, new Formula.Builder().chem("carbon", 1).chem("hydrogen", 4).chem("oxygen", 1).build(), -105, -97.6f, 64.7f));
        register(new CompoundDefinition("nitrocellulose", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.SOLID, true, new Formula.Builder().chem("carbon", 6).chem("hydrogen", 8).chem("nitrogen", 2).chem("oxygen", 9).build(), 25, 160, 170f));
        register(new CompoundDefinition("phosphine", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.GAS, true, new Formula.Builder().chem("phosphorus", 1).chem("hydrogen", 3).build(), -140, -132.8f, 25f));
        register(new CompoundDefinition("propane", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.GAS, false, new Formula.Builder().chem("carbon", 3).chem("hydrogen", 8).build(), -195, -187.7f, 25f));
        register(new CompoundDefinition("silane", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.GAS, true, new Formula.Builder().chem("silicon", 1).chem("hydrogen", 4).build(), -195, -185, 25f));
        register(new CompoundDefinition("starch", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 6).chem("hydrogen", 10).chem("oxygen", 5).build(), 25, 200, 200f));
        register(new CompoundDefinition("sucrose", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 12).chem("hydrogen", 22).chem("oxygen", 11).build(), 25, 186, 186f));
        register(new CompoundDefinition("trinitrotoluene", "F7DC6F", CompoundType.ORGANIC, 
                MatterState.SOLID, true, new Formula.Builder().chem("carbon", 7).chem("hydrogen", 5).chem("nitrogen", 3).chem("oxygen", 6).build(), 25, 80.35f, 240f));
        register(new CompoundDefinition("urea", "FDFEFE", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 1).chem("hydrogen", 4).chem("nitrogen", 2).chem("oxygen", 1).build(), 25, 133, 133f));
        register(new CompoundDefinition("vitamin_a", "F1C40F", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 20).chem("hydrogen", 30).chem("oxygen", 1).build(), 25, 62, 120f));
        register(new CompoundDefinition("isoprene", "E8F1D4", CompoundType.ORGANIC, 
                MatterState.LIQUID, false, new Formula.Builder().chem("carbon", 5).chem("hydrogen", 8).build(), -146, 25, 34f));
        register(new CompoundDefinition("quinine", "9DFFFF", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 20).chem("hydrogen", 24).chem("nitrogen", 2).chem("oxygen", 2).build(), 25, 175, 462f));
        // Passes name/count pairs in a single chem call ("carbon", 15, "hydrogen", 14, "oxygen",
        // 6) instead of chaining one chem per element.
        register(new CompoundDefinition("catechin", "704214", CompoundType.ORGANIC,
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 15, "hydrogen", 14, "oxygen", 6).build(), 25, 214f, 630f));
        // Uses the same multi-pair chem call as catechin: carbon 12, hydrogen 16, nitrogen 2.
        register(new CompoundDefinition("dimethyltryptamine", "F0EAD6", CompoundType.ORGANIC,
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 12, "hydrogen", 16, "nitrogen", 2).build(), 25, 40f, 160f));
        
        // ALLOYS
        register(new CompoundDefinition("amalgam", "D5DBDB", CompoundType.ALLOY, 
                MatterState.LIQUID, true, new Formula.Builder().chem("mercury", 1).chem("silver", 1).build(), -45, -38, 350f));
        // Alloy counts are whole numbers. bronze, nichrome, pewter and solder each sum to 10 (9+1,
        // 8+2, 9+1, 6+4), while invar, magnalium, stainless_steel and steel each sum to 100.
        register(new CompoundDefinition("bronze", "A67C52", CompoundType.ALLOY, 
                MatterState.SOLID, false, new Formula.Builder().chem("copper", 9).chem("tin", 1).build(), 25, 913, 2300f));
        // 64 iron plus 36 nickel gives 100 in total.
        register(new CompoundDefinition("invar", "AAB7B8", CompoundType.ALLOY, 
                MatterState.SOLID, false, new Formula.Builder().chem("iron", 64).chem("nickel", 36).build(), 25, 1425, 2800f));
        register(new CompoundDefinition("magnalium", "E5E7E9", CompoundType.ALLOY, 
                MatterState.SOLID, false, new Formula.Builder().chem("aluminum", 95).chem("magnesium", 5).build(), 25, 600, 2400f));
        register(new CompoundDefinition("nichrome", "5D6D7E", CompoundType.ALLOY, 
                MatterState.SOLID, false, new Formula.Builder().chem("nickel", 8).chem("chromium", 2).build(), 25, 1400, 2800f));
        register(new CompoundDefinition("pewter", "99A3A4", CompoundType.ALLOY, 
                MatterState.SOLID, false, new Formula.Builder().chem("tin", 9).chem("antimony", 1).build(), 25, 170, 230f));
        register(new CompoundDefinition("solder", "B2BABB", CompoundType.ALLOY, 
                MatterState.SOLID, false, new Formula.Builder().chem("tin", 6).chem("lead", 4).build(), 25, 183, 1740f));
        // Three elements summing to 100: 74 + 18 + 8.
        register(new CompoundDefinition("stainless_steel", "BDC3C7", CompoundType.ALLOY, 
                MatterState.SOLID, false, new Formula.Builder().chem("iron", 74).chem("chromium", 18).chem("nickel", 8).build(), 25, 1400, 2800f));
        register(new CompoundDefinition("steel", "808B96", CompoundType.ALLOY, 
                MatterState.SOLID, false, new Formula.Builder().chem("iron", 99).chem("carbon", 1).build(), 25, 1510, 3000f));
        
        /*   MISC.   */
        register(new CompoundDefinition("benzaldehyde", "F9E79F", CompoundType.ORGANIC, 
                MatterState.LIQUID, true, new Formula.Builder().chem("carbon", 7, "hydrogen", 6, "oxygen", 1).build(), -26, 25, 178.1f));
        // Listed as ORGANIC with a single element, carbon 4. Its section heading says MISC, but
        // that heading has no effect on where it is filed.
        register(new CompoundDefinition("graphite", "383E42", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 4).build(), 25, 3600, 4000f));
        // Like quercetin and saponin below, this joins the ORGANIC list after dimethyltryptamine,
        // because these calls come later in init.
        register(new CompoundDefinition("pelargonidin", "D22B2B", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 15).chem("hydrogen", 11).chem("oxygen", 5).build(), 25, 350, 600f));
        register(new CompoundDefinition("quercetin", "D4AF37", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 15).chem("hydrogen", 10).chem("oxygen", 7).build(), 25, 316, 500f));
        register(new CompoundDefinition("saponin", "F5F5DC", CompoundType.ORGANIC, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 27).chem("hydrogen", 44).chem("oxygen", 3).build(), 25, 200, 450f));
        // Declared as ACID, so it is appended to the ACID list after tannic_acid. It becomes the
        // last built-in acid even though it sits in the MISC section.
        register(new CompoundDefinition("high_tannic_acid", "4B3621", CompoundType.ACID, 
                MatterState.SOLID, false, new Formula.Builder().chem("carbon", 76).chem("hydrogen", 52).chem("oxygen", 46).build(), 25, 210, 500f));
        
        // ***** END OF COMPOUND CREATION *****
        
        /**
         * COMPOUND REGISTRATION EVENT
         */
        CompoundRegistryEvent.EVENT.invoker().register(this);
        /**
         * END OF COMPOUND REGISTRATION EVENT
         */
        
        /**
         * REGISTER ALL COMPOUND ITEMS
         */
        // Must stay after the event above. Compounds that listeners register through register(...)
        // are in COMPOUND_ITEMS only if they were added before this point.
        registrar.register(COMPOUND_ITEMS);
    }

    /**
     * Plain map lookup. It returns null for an unknown name, and also for a name that a listener
     * only registers after this call.
     */
    @Override
    @Nullable
    public RegistrySupplier<class_1792> getSupplier(String name) {
        return NAME_TO_SUPPLIER.get(name);
    }
    
    /**
     * Turns a name into the concrete CompoundItem. It returns null when the name is unknown, when
     * the supplier has no value yet, or when the value is not a CompoundItem.
     */
    @Nullable @Override
    public CompoundItem get(String name) {
        RegistrySupplier<class_1792> supplier = getSupplier(name);
        // Unknown name: there is no supplier to ask.
        if (supplier == null) return null;
        // isPresent is checked first, so get() on the supplier is reached only once it reports a
        // value. The instanceof pattern also rejects any non-CompoundItem value stored under that
        // name, for example through a direct write to the public NAME_TO_SUPPLIER.
        if (supplier.isPresent() && supplier.get() instanceof CompoundItem item) return item;
        // Reached when the item is not present yet or is of another class.
        return null;
    }

    /**
     * Returns the live map, not a copy. Changes a caller makes show up in getCompoundsOfType, and
     * later register calls show up for the caller.
     */
    @Override
    public EnumMap<CompoundType, List<RegistrySupplier<class_1792>>> getCompounds() {
        return COMPOUNDS;
    }

    /**
     * For a type with at least one compound, this returns the live list from COMPOUNDS. For a type
     * with none, it returns a new empty list that is never stored.
     */
    @Override
    @NotNull
    public List<RegistrySupplier<class_1792>> getCompoundsOfType(CompoundType type) {
        // getOrDefault does not insert the default. If a caller adds to the list returned for an
        // empty type, the addition is lost and the type still has no key in COMPOUNDS.
        return COMPOUNDS.getOrDefault(type, new ArrayList<>());
    }

    /**
     * The single path used both by init and by CompoundRegistryEvent listeners. It updates
     * COMPOUND_ITEMS, COMPOUNDS, NAME_TO_SUPPLIER and the three state registries in that order for
     * one definition.
     */
    @Override
    public RegistrySupplier<class_1792> register(CompoundDefinition definition) {
        // The lambda captures definition and builds the CompoundItem, with fresh default item
        // properties, only when the deferred register creates the item. The supplier returned here
        // is a handle that has no item behind it until then.
        RegistrySupplier<class_1792> supplier = COMPOUND_ITEMS.register(definition.getName(), () -> new CompoundItem(new class_1792.class_1793(), definition));
        // computeIfAbsent creates a type's list the first time that type is seen. Later suppliers
        // of that type are appended in call order.
        COMPOUNDS.computeIfAbsent(definition.getCompoundType(), type -> new ArrayList<>()).add(supplier);
        // A repeated name overwrites the previous entry here. Only the newest supplier is then
        // reachable through getSupplier and get.
        NAME_TO_SUPPLIER.put(definition.getName(), supplier);
        // Every definition is sent to all three registries, whatever its MatterState; nothing here
        // checks the state. These are static calls, so the solid, liquid and gas registries are
        // shared across all instances of this class.
        SolidsRegistry.registerCompound(definition);
        LiquidsRegistry.registerFluid(definition);
        GasesRegistry.registerGas(definition);
        // Returning the supplier lets listeners keep a handle to their own compound without a
        // later name lookup.
        return supplier;
    }
    
}
