/*
 * Builds and indexes one item for each chemical element, and hands each element's definition to
 * the solid, liquid and gas registries. init fills the table with numbers 1 through 118 in order,
 * passes the deferred item register to the mod registrar, and then fires ElementRegistryEvent so
 * other code can add more. Every registerItem call writes the same shared state: a deferred entry
 * in ELEMENT_ITEMS, a supplier in ELEMENTS keyed by atomic number, and a name-to-number entry in
 * NAMED_ATOMIC_NUMBERS. Name lookups go through that number map first, and lookups by number go
 * straight to the supplier map.
 */
package dev.fenrerio.arrow.modernelements.registries;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.fenrerio.arrow.modernelements.api.events.ElementRegistryEvent;
import dev.fenrerio.arrow.modernelements.api.registries.IElementRegistry;
import dev.fenrerio.arrow.modernelements.data.ElementDefinition;
import dev.fenrerio.arrow.modernelements.data.MatterState;
import dev.fenrerio.arrow.modernelements.data.ModRegistrar;
import dev.fenrerio.arrow.modernelements.items.ElementItem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_7924;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps one deferred register and two lookup maps per instance, so lookups only see elements added
 * to this same instance through registerItem or by writing to the public maps directly.
 */
public class ElementRegistry implements IElementRegistry {
    /**
     * Queues every element item under the "modernelements" namespace with its id as the path, so
     * "hydrogen" ends up as modernelements:hydrogen; nothing in it is live until init passes it to
     * the registrar.
     */
    public final DeferredRegister<class_1792> ELEMENT_ITEMS = DeferredRegister.create("modernelements", class_7924.field_41197);
    /**
     * Maps atomic number to the item supplier. It is public, mutable and returned as is by
     * getElements, so changes made by callers show up in every lookup.
     */
    public final Map<Integer, RegistrySupplier<class_1792>> ELEMENTS = new HashMap<>();
    /**
     * Maps an element id such as "lithium" to its atomic number (3). This is the only path from a
     * name to a supplier, so both name-based lookups depend on it.
     */
    public final Map<String, Integer> NAMED_ATOMIC_NUMBERS = new HashMap<>();

    /**
     * Resolves a name in two steps, name to number and then number to supplier. For example,
     * "iron" gives 26, which gives the supplier stored by the iron registerItem call.
     */
    @Override
    public RegistrySupplier<class_1792> getSupplier(String name) {
        // The containsKey check must come first. The Integer from the map is unboxed to pick the
        // int overload below, so a missing name would otherwise unbox null and throw instead of
        // returning null.
        if(!NAMED_ATOMIC_NUMBERS.containsKey(name)) return null;
        // Passing the boxed Integer selects getSupplier(int) through unboxing, not this String
        // overload, so there is no recursion.
        return getSupplier(NAMED_ATOMIC_NUMBERS.get(name));
    }

    /**
     * Returns null for any number that was never registered, such as 0, a negative value or 119.
     */
    @Override
    public @Nullable RegistrySupplier<class_1792> getSupplier(int atomicNumber) {
        // getOrDefault with a null default behaves the same as a plain get here. The explicit
        // default only makes the null result visible at the call site.
        return ELEMENTS.getOrDefault(atomicNumber, null);
    }

    /**
     * Name-based counterpart of get(int). It returns null both for unknown names and for suppliers
     * whose item is not an ElementItem.
     */
    @Override
    public @Nullable ElementItem get(String name) {
        // The same guard as in getSupplier(String): it keeps a missing name from unboxing null
        // into the int overload.
        if(!NAMED_ATOMIC_NUMBERS.containsKey(name)) return null;
        return get(NAMED_ATOMIC_NUMBERS.get(name));
    }

    /**
     * Turns the stored supplier into the concrete ElementItem. The supplier is resolved on each
     * call, so this is meant for use after ELEMENT_ITEMS has gone through the registrar in init.
     */
    @Override
    public @Nullable ElementItem get(int atomicNumber) {
        // Reuses the number lookup, so both get overloads share the same null handling for unknown
        // numbers.
        var supplier = getSupplier(atomicNumber);
        // Unknown atomic number: return null before touching a supplier.
        if(supplier == null) return null;
        // registerItem always supplies an ElementItem, but ELEMENTS is public and typed to
        // class_1792. The pattern match therefore filters out any other item type someone put
        // there and returns null for it.
        if(supplier.get() instanceof ElementItem element) return element;
        return null;
    }

    /**
     * Gives callers the live backing map, not a copy, keyed by atomic number. For the built-in
     * table that means keys 1 through 118.
     */
    @Override
    public @NotNull Map<Integer, RegistrySupplier<class_1792>> getElements() {
        return ELEMENTS;
    }

    /**
     * The built-in table must be complete before the register is handed over. Every row below
     * therefore runs before the registrar call, and each row also feeds the solid, liquid and gas
     * registries through registerItem.
     */
    @Override
    public void init(ModRegistrar registrar) {

        // H
        registerItem("hydrogen", "#E1F5FE", "H", 1, 1.008f, MatterState.GAS, -259.16f, -252.87f, 25f, false);
        // He
        registerItem("helium", "#F3E5F5", "He", 2, 4.0026f, MatterState.GAS, -272.20f, -268.93f, 25f, false);

        // LI
        registerItem("lithium", "#D1D1D1", "Li", 3, 6.94f, MatterState.SOLID, 25f, 180.5f, 1342f, false);
        // BE
        registerItem("beryllium", "#E1E4E6", "Be", 4, 9.0122f, MatterState.SOLID, 25f, 1287f, 2469f, true);
        // B
        registerItem("boron", "#303030", "B", 5, 10.81f, MatterState.SOLID, 25f, 2076f, 3927f, false);
        // C
        registerItem("carbon", "#1C1C1C", "C", 6, 12.011f, MatterState.SOLID, 25f, 3550f, 4827f, false);
        // N
        registerItem("nitrogen", "#E8EAF6", "N", 7, 14.007f, MatterState.GAS, -210.00f, -195.79f, 25f, false);
        // O
        registerItem("oxygen", "#E3F2FD", "O", 8, 15.999f, MatterState.GAS, -218.79f, -182.95f, 25f, false);
        // F
        registerItem("fluorine", "#FFFDE7", "F", 9, 18.998f, MatterState.GAS, -219.67f, -188.11f, 25f, true);
        // NE
        registerItem("neon", "#FBE9E7", "Ne", 10, 20.180f, MatterState.GAS, -248.59f, -246.08f, 25f, false);
        // NA
        registerItem("sodium", "#E0E0E0", "Na", 11, 22.99f, MatterState.SOLID, 25f, 97.79f, 882.8f, false);
        // MG
        registerItem("magnesium", "#D5D8DB", "Mg", 12, 24.305f, MatterState.SOLID, 25f, 650f, 1090f, false);
        // AL
        registerItem("aluminum", "#D1D7DA", "Al", 13, 26.982f, MatterState.SOLID, 25f, 660.32f, 2470f, false);
        // SI
        registerItem("silicon", "#4E575E", "Si", 14, 28.085f, MatterState.SOLID, 25f, 1414f, 3265f, false);
        // P
        registerItem("phosphorus", "#E91E63", "P", 15, 30.974f, MatterState.SOLID, 25f, 44.15f, 280.5f, true);
        // S
        registerItem("sulfur", "#FFEE58", "S", 16, 32.06f, MatterState.SOLID, 25f, 115.21f, 444.6f, false);
        // CL
        registerItem("chlorine", "#DCEDC8", "Cl", 17, 35.45f, MatterState.GAS, -101.50f, -34.04f, 25f, true);
        // AR
        registerItem("argon", "#ECEFF1", "Ar", 18, 39.948f, MatterState.GAS, -189.34f, -185.85f, 25f, false);

        // K
        registerItem("potassium", "#BDBDBD", "K", 19, 39.098f, MatterState.SOLID, 25f, 63.5f, 759f, false);
        // CA
        registerItem("calcium", "#EFEBE9", "Ca", 20, 40.078f, MatterState.SOLID, 25f, 842f, 1484f, false);
        // SC
        registerItem("scandium", "#E0E0E0", "Sc", 21, 44.956f, MatterState.SOLID, 25f, 1541f, 2836f, false);
        // TI
        registerItem("titanium", "#BFC2C7", "Ti", 22, 47.867f, MatterState.SOLID, 25f, 1668f, 3287f, false);
        // V
        registerItem("vanadium", "#A6A6AB", "V", 23, 50.942f, MatterState.SOLID, 25f, 1910f, 3407f, false);
        // CR
        registerItem("chromium", "#D1D1D1", "Cr", 24, 51.996f, MatterState.SOLID, 25f, 1907f, 2671f, false);
        // MN
        registerItem("manganese", "#D7CCC8", "Mn", 25, 54.938f, MatterState.SOLID, 25f, 1246f, 2061f, false);
        // FE
        registerItem("iron", "#A19D94", "Fe", 26, 55.845f, MatterState.SOLID, 25f, 1538f, 2862f, false);
        // CO
        registerItem("cobalt", "#9FA8DA", "Co", 27, 58.933f, MatterState.SOLID, 25f, 1495f, 2927f, false);
        // NI
        registerItem("nickel", "#E0E0D6", "Ni", 28, 58.693f, MatterState.SOLID, 25f, 1455f, 2913f, false);
        // CU
        registerItem("copper", "#B87333", "Cu", 29, 63.546f, MatterState.SOLID, 25f, 1084.62f, 2562f, false);
        // ZN
        registerItem("zinc", "#BAC4C8", "Zn", 30, 65.38f, MatterState.SOLID, 25f, 419.53f, 907f, false);
        // GA
        registerItem("gallium", "#9E9E9E", "Ga", 31, 69.723f, MatterState.SOLID, 25f, 29.76f, 2204f, false);
        // GE
        registerItem("germanium", "#CFD8DC", "Ge", 32, 72.63f, MatterState.SOLID, 25f, 938.25f, 2833f, false);
        // AS
        registerItem("arsenic", "#455A64", "As", 33, 74.922f, MatterState.SOLID, 25f, 817f, 614f, true);
        // SE
        registerItem("selenium", "#212121", "Se", 34, 78.971f, MatterState.SOLID, 25f, 221f, 685f, true);
        // BR
        registerItem("bromine", "#5D4037", "Br", 35, 79.904f, MatterState.LIQUID, -7.20f, 58.8f, 200f, true);
        // KR
        registerItem("krypton", "#E1F5FE", "Kr", 36, 83.798f, MatterState.GAS, -157.36f, -153.22f, 25f, false);

        // RB
        registerItem("rubidium", "#E0E0E0", "Rb", 37, 85.468f, MatterState.SOLID, 25f, 39.3f, 688f, false);
        // SR
        registerItem("strontium", "#F5F5F5", "Sr", 38, 87.62f, MatterState.SOLID, 25f, 777f, 1382f, false);
        // Y
        registerItem("yttrium", "#CFD8DC", "Y", 39, 88.906f, MatterState.SOLID, 25f, 1526f, 3336f, false);
        // ZR
        registerItem("zirconium", "#B0BEC5", "Zr", 40, 91.224f, MatterState.SOLID, 25f, 1855f, 4409f, false);
        // NB
        registerItem("niobium", "#78909C", "Nb", 41, 92.906f, MatterState.SOLID, 25f, 2477f, 4744f, false);
        // MO
        registerItem("molybdenum", "#90A4AE", "Mo", 42, 95.95f, MatterState.SOLID, 25f, 2623f, 4639f, false);
        // TC
        registerItem("technetium", "#78909C", "Tc", 43, 98f, MatterState.UNSTABLE, 25f, 2157f, 4265f, true);
        // RU
        registerItem("ruthenium", "#546E7A", "Ru", 44, 101.07f, MatterState.SOLID, 25f, 2334f, 4150f, false);
        // RH
        registerItem("rhodium", "#B0BEC5", "Rh", 45, 102.91f, MatterState.SOLID, 25f, 1964f, 3695f, false);
        // PD
        registerItem("palladium", "#CED7DB", "Pd", 46, 106.42f, MatterState.SOLID, 25f, 1554.9f, 2963f, false);
        // AG
        registerItem("silver", "#E3E4E5", "Ag", 47, 107.87f, MatterState.SOLID, 25f, 961.78f, 2162f, false);
        // CD
        registerItem("cadmium", "#BDBDBD", "Cd", 48, 112.41f, MatterState.SOLID, 25f, 321.07f, 767f, true);
        // IN
        registerItem("indium", "#C5C9CB", "In", 49, 114.82f, MatterState.SOLID, 25f, 156.60f, 2072f, false);
        // SN
        registerItem("tin", "#A5A9AB", "Sn", 50, 118.71f, MatterState.SOLID, 25f, 231.93f, 2602f, false);
        // SB
        registerItem("antimony", "#8E9194", "Sb", 51, 121.76f, MatterState.SOLID, 25f, 630.63f, 1587f, true);
        // TE
        registerItem("tellurium", "#9E9E9E", "Te", 52, 127.60f, MatterState.SOLID, 25f, 449.51f, 988f, true);
        // I
        registerItem("iodine", "#212121", "I", 53, 126.90f, MatterState.SOLID, 25f, 113.70f, 184.30f, false);
        // XE
        registerItem("xenon", "#ECEFF1", "Xe", 54, 131.29f, MatterState.GAS, -111.70f, -108.12f, 25f, false);

        // CS
        registerItem("cesium", "#E3E1D3", "Cs", 55, 132.91f, MatterState.SOLID, 25f, 28.44f, 671f, false);
        // BA
        registerItem("barium", "#CFD8DC", "Ba", 56, 137.33f, MatterState.SOLID, 25f, 727f, 1897f, false);
        // LA
        registerItem("lanthanum", "#E0E0E0", "La", 57, 138.91f, MatterState.SOLID, 25f, 925f, 3464f, false);
        // CE
        registerItem("cerium", "#D1D1D1", "Ce", 58, 140.12f, MatterState.SOLID, 25f, 795f, 3443f, false);
        // PR
        registerItem("praseodymium", "#C5C5C5", "Pr", 59, 140.91f, MatterState.SOLID, 25f, 935f, 3525f, false);
        // ND
        registerItem("neodymium", "#BDBDBD", "Nd", 60, 144.24f, MatterState.SOLID, 25f, 1024f, 3074f, false);
        // PM
        registerItem("promethium", "#AFAFAF", "Pm", 61, 145f, MatterState.UNSTABLE, 25f, 1042f, 3000f, true);
        // SM
        registerItem("samarium", "#9E9E9E", "Sm", 62, 150.36f, MatterState.SOLID, 25f, 1072f, 1794f, false);
        // EU
        registerItem("europium", "#D1D1D1", "Eu", 63, 151.96f, MatterState.SOLID, 25f, 822f, 1527f, false);
        // GD
        registerItem("gadolinium", "#E0E0E0", "Gd", 64, 157.25f, MatterState.SOLID, 25f, 1313f, 3273f, false);
        // TB
        registerItem("terbium", "#D5D5D5", "Tb", 65, 158.93f, MatterState.SOLID, 25f, 1356f, 3230f, false);
        // DY
        registerItem("dysprosium", "#CCCCCC", "Dy", 66, 162.50f, MatterState.SOLID, 25f, 1407f, 2567f, false);
        // HO
        registerItem("holmium", "#C2C2C2", "Ho", 67, 164.93f, MatterState.SOLID, 25f, 1470f, 2700f, false);
        // ER
        registerItem("erbium", "#BDBDBD", "Er", 68, 167.26f, MatterState.SOLID, 25f, 1529f, 2868f, false);
        // TM
        registerItem("thulium", "#B8B8B8", "Tm", 69, 168.93f, MatterState.SOLID, 25f, 1545f, 1950f, false);
        // YB
        registerItem("ytterbium", "#B2B2B2", "Yb", 70, 173.05f, MatterState.SOLID, 25f, 824f, 1196f, false);
        // LU
        registerItem("lutetium", "#ADADAD", "Lu", 71, 174.97f, MatterState.SOLID, 25f, 1663f, 3402f, false);
        // HF
        registerItem("hafnium", "#9E9E9E", "Hf", 72, 178.49f, MatterState.SOLID, 25f, 2233f, 4603f, false);
        // TA
        registerItem("tantalum", "#78909C", "Ta", 73, 180.95f, MatterState.SOLID, 25f, 3017f, 5458f, false);
        // W
        registerItem("tungsten", "#455A64", "W", 74, 183.84f, MatterState.SOLID, 25f, 3422f, 5555f, false);
        // RE
        registerItem("rhenium", "#707070", "Re", 75, 186.21f, MatterState.SOLID, 25f, 3186f, 5596f, false);
        // OS
        registerItem("osmium", "#B0BEC5", "Os", 76, 190.23f, MatterState.SOLID, 25f, 3033f, 5012f, false);
        // IR
        registerItem("iridium", "#ECEFF1", "Ir", 77, 192.22f, MatterState.SOLID, 25f, 2446f, 4428f, false);
        // PT
        registerItem("platinum", "#D1D1D1", "Pt", 78, 195.08f, MatterState.SOLID, 25f, 1768.3f, 3825f, false);
        // AU
        registerItem("gold", "#FFD700", "Au", 79, 196.97f, MatterState.SOLID, 25f, 1064.18f, 2856f, false);
        // HG
        registerItem("mercury", "#BDBDBD", "Hg", 80, 200.59f, MatterState.LIQUID, -38.83f, 356.73f, 800f, true);
        // TL
        registerItem("thallium", "#A5A5A5", "Tl", 81, 204.38f, MatterState.SOLID, 25f, 304f, 1473f, true);
        // PB
        registerItem("lead", "#546E7A", "Pb", 82, 207.20f, MatterState.SOLID, 25f, 327.46f, 1749f, true);
        // BI
        registerItem("bismuth", "#EEEEEE", "Bi", 83, 208.98f, MatterState.SOLID, 25f, 271.30f, 1564f, false);
        // PO
        registerItem("polonium", "#424242", "Po", 84, 209f, MatterState.UNSTABLE, 25f, 254f, 962f, true);
        // AT
        registerItem("astatine", "#212121", "At", 85, 210f, MatterState.UNSTABLE, 25f, 302f, 337f, true);
        // RN
        registerItem("radon", "#ECEFF1", "Rn", 86, 222f, MatterState.UNSTABLE, -71f, -61.7f, 25f, true);
        // FR
        registerItem("francium", "#BDBDBD", "Fr", 87, 223f, MatterState.UNSTABLE, 25f, 27f, 677f, true);
        // RA
        registerItem("radium", "#EEEEEE", "Ra", 88, 226f, MatterState.UNSTABLE, 25f, 700f, 1737f, true);
        // AC
        registerItem("actinium", "#CED4D9", "Ac", 89, 227f, MatterState.UNSTABLE, 25f, 1050f, 3198f, true);
        // TH
        registerItem("thorium", "#C0C2C4", "Th", 90, 232.04f, MatterState.UNSTABLE, 25f, 1750f, 4788f, true);
        // PA
        registerItem("protactinium", "#B0B3B5", "Pa", 91, 231.04f, MatterState.UNSTABLE, 25f, 1568f, 4027f, true);
        // U
        registerItem("uranium", "#5E6063", "U", 92, 238.03f, MatterState.UNSTABLE, 25f, 1132.2f, 4131f, true);
        // NP
        registerItem("neptunium", "#545759", "Np", 93, 237f, MatterState.UNSTABLE, 25f, 639f, 3902f, true);
        // PU
        registerItem("plutonium", "#A0A2A5", "Pu", 94, 244f, MatterState.UNSTABLE, 25f, 639.4f, 3228f, true);
        // AM
        registerItem("americium", "#D1D1D1", "Am", 95, 243f, MatterState.UNSTABLE, 25f, 1176f, 2607f, true);
        // CM
        registerItem("curium", "#C5C5C5", "Cm", 96, 247f, MatterState.UNSTABLE, 25f, 1345f, 3110f, true);
        // BK
        registerItem("berkelium", "#BDBDBD", "Bk", 97, 247f, MatterState.UNSTABLE, 25f, 986f, 2627f, true);
        // CF
        registerItem("californium", "#AFAFAF", "Cf", 98, 251f, MatterState.UNSTABLE, 25f, 900f, 1470f, true);
        // ES
        registerItem("einsteinium", "#9E9E9E", "Es", 99, 252f, MatterState.UNSTABLE, 25f, 860f, 996f, true);
        // FM
        registerItem("fermium", "#8E8E8E", "Fm", 100, 257f, MatterState.UNSTABLE, 25f, 1527f, 2000f, true);
        // MD
        registerItem("mendelevium", "#828282", "Md", 101, 258f, MatterState.UNSTABLE, 25f, 827f, 1100f, true);
        // NO
        registerItem("nobelium", "#757575", "No", 102, 259f, MatterState.UNSTABLE, 25f, 827f, 1100f, true);
        // LR
        registerItem("lawrencium", "#696969", "Lr", 103, 262f, MatterState.UNSTABLE, 25f, 1627f, 2200f, true);
        // RF
        registerItem("rutherfordium", "#5C5C5C", "Rf", 104, 267f, MatterState.UNSTABLE, 25f, 2100f, 5500f, true);
        // DB
        registerItem("dubnium", "#545454", "Db", 105, 270f, MatterState.UNSTABLE, 25f, 2300f, 5500f, true);
        // SG
        registerItem("seaborgium", "#4D4D4D", "Sg", 106, 271f, MatterState.UNSTABLE, 25f, 2300f, 5500f, true);
        // BH
        registerItem("bohrium", "#454545", "Bh", 107, 270f, MatterState.UNSTABLE, 25f, 2500f, 5800f, true);
        // HS
        registerItem("hassium", "#3D3D3D", "Hs", 108, 277f, MatterState.UNSTABLE, 25f, 2700f, 6000f, true);
        // MT
        registerItem("meitnerium", "#363636", "Mt", 109, 278f, MatterState.UNSTABLE, 25f, 2800f, 6200f, true);
        // DS
        registerItem("darmstadtium", "#2E2E2E", "Ds", 110, 281f, MatterState.UNSTABLE, 25f, 2900f, 6500f, true);
        // RG
        registerItem("roentgenium", "#262626", "Rg", 111, 282f, MatterState.UNSTABLE, 25f, 3000f, 6800f, true);
        // CN
        registerItem("copernicium", "#1C1C1C", "Cn", 112, 285f, MatterState.UNSTABLE, 5f, 10f, 67f, true);
        // NH
        registerItem("nihonium", "#141414", "Nh", 113, 286f, MatterState.UNSTABLE, 25f, 430f, 1100f, true);
        // FL
        registerItem("flerovium", "#0F0F0F", "Fl", 114, 289f, MatterState.UNSTABLE, 25f, 70f, 150f, true);
        // MC
        registerItem("moscovium", "#0A0A0A", "Mc", 115, 290f, MatterState.UNSTABLE, 25f, 400f, 1100f, true);
        // LV
        registerItem("livermorium", "#050505", "Lv", 116, 293f, MatterState.UNSTABLE, 25f, 400f, 800f, true);
        // TS
        registerItem("tennessine", "#030303", "Ts", 117, 294f, MatterState.UNSTABLE, 25f, 400f, 550f, true);
        // OG
        registerItem("oganesson", "#000000", "Og", 118, 294f, MatterState.UNSTABLE, 25f, 50f, 80f, true);

        // Hands the deferred register over only after all 118 built-in entries have been queued,
        // so the registrar receives the full set of element items at once.
        registrar.register(ELEMENT_ITEMS);
        // Fires the extension event with this instance after the built-in elements exist, so
        // listeners can look up any of them or call registerItem to add their own.
        ElementRegistryEvent.EVENT.invoker().register(this);
    }

    /**
     * Registers one element end to end: it builds the immutable-looking ElementDefinition, queues
     * the item, indexes it by number and by id, and then lets the three state registries react.
     * The same definition object is shared by the item and by all three registries.
     */
    @Override
    public void registerItem(
        String id,
        String color,
        String symbol,
        int atomicNumber,
        float molecularWeight,
        MatterState state,
        float freezingPoint,
        float meltingPoint,
        float boilingPoint,
        boolean isToxic
    ) {
        // Create the Definition
        var definition = new ElementDefinition(
            id,
            color,
            symbol,
            atomicNumber,
            molecularWeight,
            state,
            freezingPoint,
            meltingPoint,
            boilingPoint,
            isToxic
        );

        // Register the Item
        var item = ELEMENT_ITEMS.register(id, () -> new ElementItem(new class_1792.class_1793(), definition));
        // Stores the handle returned by the deferred register. The ElementItem itself is only
        // created when that register runs the lambda above. A second call with the same atomic
        // number replaces this entry, while the earlier entry stays queued in ELEMENT_ITEMS.
        ELEMENTS.put(atomicNumber, item);
        // Indexes the id against its number. For lithium, "lithium" maps to 3, and through
        // ELEMENTS that leads to the lithium supplier. Reusing an id with a new number points the
        // name at the newer number and leaves the old number's supplier in ELEMENTS.
        NAMED_ATOMIC_NUMBERS.put(id, atomicNumber);

        // Notify the other Registries so they can register their own Objects if needed
        SolidsRegistry.registerElement(definition);
        // Like the solids call just above, this runs for every element whatever its MatterState.
        // Any choice about whether a liquid applies is therefore left to the called registry, not
        // made here.
        LiquidsRegistry.registerFluid(definition);
        // This is the last of the three notifications, so by the time the gas registry sees the
        // definition, both lookup maps already contain this element.
        GasesRegistry.registerGas(definition);
    }
}
