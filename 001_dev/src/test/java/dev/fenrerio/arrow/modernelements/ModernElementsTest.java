/*
 * Drives the modernelements mod end to end through HostRunner: each test writes console lines
 * (join, give, tab, reload) and optional data packs into a temporary run directory, starts the
 * host and checks its printed output. payloads recovers formula sync packets from the host's log
 * lines: it Base64-decodes each one and reads it with FormulaSyncPayload.CODEC. text then turns
 * the decoded maps into sorted "id" -> "component*amount" strings so they compare by value. tabs
 * parses each creative tab listing in the order the tab commands were sent. run can put the test
 * addon first on the class path, and restores the property afterwards so the next run starts
 * without it.
 */
package dev.fenrerio.arrow.modernelements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import dev.fenrerio.arrow.modernelements.data.Formula;
import dev.fenrerio.arrow.modernelements.network.FormulaSyncPayload;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.HostRunner;

class ModernElementsTest {
    /**
     * Tab names in the order the start test asks for them, so tabs(out).get(i) is the i-th name:
     * index 0 items, 1 elements, 2 to 9 the eight compound tabs, 10 solids, 11 liquids, 12 gases.
     */
    private static final List<String> TABS = List.of("items", "elements", "acid_compounds", "alloy_compounds", "base_compounds", "halide_compounds",
            "ion_compounds", "organic_compounds", "oxide_compounds", "salt_compounds", "solids", "liquids", "gases");
    /**
     * Captures the receiver name, the byte count the host reports and the Base64 body; \S+ stops
     * at the first whitespace, so the body must be printed as one token.
     */
    private static final Pattern SENT = Pattern.compile("\\[host] sent modernelements:formula_sync to (\\w+) \\((\\d+) bytes\\): (\\S+)");

    @TempDir
    Path runDir;

    /** Starts the host as the README does, with --server unless other options are given; with the addon, its fabric.mod.json comes first on the class path. */
    private String run(boolean addon, String lines, String... options) throws Exception {
        // Saved before any change so the finally block can put back exactly the class path the JVM
        // started with.
        String classPath = System.getProperty("java.class.path");
        // Resolved even when addon is false, so the addon's fabric.mod.json test resource must
        // exist for every run.
        Path addonDir = Path.of(getClass().getResource("/addon/fabric.mod.json").toURI()).getParent();
        if (addon) System.setProperty("java.class.path", addonDir + File.pathSeparator + classPath);
        try {
            // An empty options array falls back to --server; any given option, such as --datagen
            // generated, replaces it rather than adding to it.
            return HostRunner.run(runDir, lines, options.length > 0 ? options : new String[]{"--server"});
        } finally {
            // Restored even when the host throws, otherwise the addon would stay on the class path
            // for later runs with addon false.
            System.setProperty("java.class.path", classPath);
        }
    }

    /** Each payload the host sent: receiver, then its item and its fluid formulas decoded, as "id" -> "component*amount,...". */
    private static List<Object[]> payloads(String out) {
        List<Object[]> payloads = new ArrayList<>();
        Matcher m = SENT.matcher(out);
        while (m.find()) {
            // Decoding first lets the logged byte count be checked against the real body length
            // before the codec reads it.
            byte[] bytes = Base64.getDecoder().decode(m.group(3));
            assertEquals(Integer.parseInt(m.group(2)), bytes.length);
            // Wraps the raw bytes in the game's packet buffer type so the payload's own stream
            // codec can read them.
            class_2540 buf = new class_2540(Unpooled.wrappedBuffer(bytes));
            FormulaSyncPayload payload = FormulaSyncPayload.CODEC.decode(buf);
            // A leftover byte would mean the codec reads fewer fields than the host wrote, so the
            // test fails on it.
            assertEquals(0, buf.readableBytes(), "the whole payload is read");
            // Each entry is {receiver, item formulas, fluid formulas}; the tests index these as 0,
            // 1 and 2 and cast the maps back.
            payloads.add(new Object[]{m.group(1), text(payload.itemFormulas()), text(payload.fluidFormulas())});
        }
        return payloads;
    }

    private static Map<String, String> text(Map<class_2960, Formula> formulas) {
        // TreeMap keeps ids sorted so failure messages print in the same order on every run; map
        // equality itself does not depend on order.
        Map<String, String> text = new TreeMap<>();
        // Components keep their list order and amounts print as Java doubles, e.g. hydrogen 2 and
        // oxygen 1 become "modernelements:hydrogen*2.0,modernelements:oxygen*1.0".
        formulas.forEach((id, formula) -> text.put(id.toString(), formula.getComponents().stream()
                .map(c -> c.getChemicalItemID() + "*" + c.getAmount()).collect(Collectors.joining(","))));
        return text;
    }

    private static List<List<String>> tabs(String out) {
        List<List<String>> tabs = new ArrayList<>();
        // Matches every tab listing in the output, in the order the tab commands ran; the count in
        // group 1 is checked against the split list.
        Matcher m = Pattern.compile("entries \\((\\d+)\\): (.*)").matcher(out);
        while (m.find()) {
            List<String> entries = List.of(m.group(2).split(", "));
            assertEquals(Integer.parseInt(m.group(1)), entries.size());
            tabs.add(entries);
        }
        return tabs;
    }

    @Test
    void startRegistersEveryChemicalItsFormsAndTheTabs() throws Exception {
        StringBuilder lines = new StringBuilder("join Steve\n");
        // Eleven ids: ten exist and no_such_thing does not, which gives the ten "Gave" lines and
        // the one unknown-item error checked below.
        for (String id : List.of("hydrogen", "sulfuric_acid", "iron_ingot", "iron_dust", "iron_nugget", "iron_block", "water_fluid_bucket",
                "oxygen_gas_bucket", "sulfuric_acid_block", "canister_empty", "no_such_thing")) {
            lines.append("give Steve modernelements:").append(id).append('\n');
        }
        TABS.forEach(tab -> lines.append("tab modernelements:").append(tab).append('\n'));
        // Runs without the addon, so every count below covers only the mod's own chemicals.
        String out = run(false, lines.toString());

        assertTrue(out.contains("[host] mods: modernelements\n"), out);
        assertTrue(out.contains("[host] server started (dedicated)"), out);
        assertTrue(out.contains("Gave 1 [modernelements:water_fluid_bucket] to Steve; main hand: 1 modernelements:water_fluid_bucket"), out);
        // Splitting on the prefix yields one more piece than there are matches, hence the minus
        // one.
        assertEquals(10, out.split("Gave 1 \\[modernelements:").length - 1, out);
        assertTrue(out.contains("Unknown item 'modernelements:no_such_thing'"), out);
        List<List<String>> tabs = tabs(out);
        assertEquals(13, tabs.size(), out);
        assertEquals("modernelements:dust_jar_empty", tabs.get(0).getFirst());
        assertEquals(12, tabs.get(0).size());
        // 118 elements plus the 157 compounds counted over tabs 2 to 9 make the 275 chemicals that
        // size the solids, liquids and gases tabs.
        assertEquals(118, tabs.get(1).size());
        assertEquals("modernelements:hydrogen", tabs.get(1).getFirst());
        assertEquals("modernelements:oganesson", tabs.get(1).getLast());
        assertEquals(157, tabs.subList(2, 10).stream().mapToInt(List::size).sum());
        assertTrue(tabs.get(2).contains("modernelements:sulfuric_acid"));
        // compound solids first (acetate is the first compound), then the elements', four items each
        assertEquals(List.of("modernelements:acetate_dust", "modernelements:acetate_nugget", "modernelements:acetate_ingot", "modernelements:acetate_block"),
                tabs.get(10).subList(0, 4));
        assertEquals("modernelements:oganesson_block", tabs.get(10).getLast());
        // Four solid forms per chemical: 4 * 275 = 1100 entries.
        assertEquals(4 * 275, tabs.get(10).size());
        assertEquals(275, tabs.get(11).size());
        assertTrue(tabs.get(11).contains("modernelements:hydrogen_fluid_bucket"));
        assertEquals(275, tabs.get(12).size());
        assertTrue(tabs.get(12).contains("modernelements:sulfuric_acid_gas_bucket"));
    }

    @Test
    void formulasComeFromEveryDataPackOnStartAndReload() throws Exception {
        // Files sit under data/<namespace>/formulas; the subfolder picks item or fluid, and the
        // namespace becomes the id's namespace.
        Path pack = runDir.resolve("datapacks/mine/data/mymod/formulas");
        String water = "{\"components\": [{\"chemicalItem\": \"modernelements:hydrogen\", \"amount\": 2}, {\"chemicalItem\": \"modernelements:oxygen\", \"amount\": 1}]}";
        write(pack.resolve("item/ice.json"), water);
        write(pack.resolve("fluid/steam.json"), water);
        // A path outside item/ and fluid/ still counts as an item formula, keyed by its whole
        // path, as mymod:misc/deep/vapour below shows.
        write(pack.resolve("misc/deep/vapour.json"), water);
        // One file is not valid JSON and the next has components of the wrong type; both are left
        // out while the rest of the pack still loads.
        write(pack.resolve("item/broken.json"), "{\"components\": [");
        write(pack.resolve("item/wrong.json"), "{\"components\": \"water\"}");
        // the addon's FormulaRegistryEvent listener registers meaddon:widget after the data packs
        write(runDir.resolve("datapacks/other/data/meaddon/formulas/item/widget.json"), water);
        // join and reload each send a payload, so the same checks cover the start-up formulas and
        // the reloaded ones.
        String out = run(true, "join Steve\nreload\n");

        List<Object[]> payloads = payloads(out);
        assertEquals(2, payloads.size(), out);
        for (Object[] payload : payloads) {
            @SuppressWarnings("unchecked") Map<String, String> items = (Map<String, String>) payload[1];
            String formula = "modernelements:hydrogen*2.0,modernelements:oxygen*1.0";
            assertEquals(formula, items.get("mymod:ice"));
            assertEquals(formula, items.get("mymod:misc/deep/vapour"));
            // steam lives under fluid/, so it must not appear in the item map.
            assertFalse(items.containsKey("mymod:broken") || items.containsKey("mymod:wrong") || items.containsKey("mymod:steam"), items.toString());
            // The fluid map holds exactly steam and the addon's widget; no pack file gives a fluid
            // widget, so adamantium*2.0 comes from the addon's listener.
            assertEquals(Map.of("mymod:steam", formula, "meaddon:widget", "modernelements:adamantium*2.0"), payload[2]);
            // The pack's item/widget.json held the water formula, yet the item map shows
            // adamantium*1.0, so the listener's later registration replaces the data pack entry.
            assertEquals("modernelements:adamantium*1.0", items.get("meaddon:widget"));
        }
    }

    @Test
    void joiningPlayersAndEveryReloadGetTheFormulas() throws Exception {
        // Without the addon and with no data packs, only the built-in formulas are sent.
        String out = run(false, "join Steve\njoin Alex\nreload\n");

        List<Object[]> payloads = payloads(out);
        // Each join sends to that player, then reload sends to every player in join order.
        assertEquals(List.of("Steve", "Alex", "Steve", "Alex"), payloads.stream().map(p -> p[0]).toList(), out);
        // The last Steve payload comes after Reloading!, so reload resends the formulas rather
        // than relying on the joins.
        assertTrue(out.indexOf("Reloading!") < out.lastIndexOf("to Steve"), out);
        for (Object[] payload : payloads) {
            assertEquals(payloads.getFirst()[1], payload[1]);
            // Two item formulas per chemical, block from ingot and ingot from nugget: 2 * 275 =
            // 550.
            assertEquals(2 * 275, ((Map<?, ?>) payload[1]).size());
            assertEquals(Map.of(), payload[2]);
        }
    }

    @Test
    void builtInFormulasFollowTheirComponents() throws Exception {
        // The addon is loaded here, so its chemicals' formulas are in the map too and the block
        // rule below covers them.
        String out = run(true, "join Steve\n");

        @SuppressWarnings("unchecked") Map<String, String> items = (Map<String, String>) payloads(out).getFirst()[1];
        assertEquals("modernelements:iron_ingot*9.0", items.get("modernelements:iron_block"));
        assertEquals("modernelements:iron_nugget*9.0", items.get("modernelements:iron_ingot"));
        assertEquals("modernelements:sulfuric_acid_ingot*9.0", items.get("modernelements:sulfuric_acid_block"));
        // Every id ending in _block must be nine of the matching ingot, e.g.
        // modernelements:iron_block -> modernelements:iron_ingot*9.0.
        items.forEach((id, formula) -> {
            if (id.endsWith("_block")) assertEquals(id.replace("_block", "_ingot") + "*9.0", formula);
        });
        // H2 + SO4: 2 * 1.008 + 32.06 + 4 * 15.999
        assertTrue(out.contains("sulfuric_acid = H2.0SO4.0 (98.072)"), out);
    }

    @Test
    void anAddonStartedFirstAddsItsElementCompoundAndFormulas() throws Exception {
        StringBuilder lines = new StringBuilder("join Steve\n");
        // Eight ids: the addon's element and some of its solid and fluid forms, and its oxide
        // compound with two of its forms.
        for (String id : List.of("adamantium", "adamantium_ingot", "adamantium_block", "adamantium_fluid_bucket", "adamantium_gas_bucket",
                "adamantium_oxide", "adamantium_oxide_dust", "adamantium_oxide_gas_bucket")) {
            lines.append("give Steve modernelements:").append(id).append('\n');
        }
        // Only two tab lines follow the gives, so in this run tabs index 0 is elements and 1 is
        // oxide_compounds.
        String out = run(true, lines + "tab modernelements:elements\ntab modernelements:oxide_compounds\nreload\n");

        // meaddon is listed before modernelements, matching its directory being first on the class
        // path.
        assertTrue(out.contains("[host] mods: meaddon, modernelements\n"), out);
        assertEquals(8, out.split("Gave 1 \\[modernelements:adamantium").length - 1, out);
        List<List<String>> tabs = tabs(out);
        // The addon's element follows the 118 built-in ones, so it is last in the elements tab.
        assertEquals("modernelements:adamantium", tabs.get(0).getLast());
        assertTrue(tabs.get(1).contains("modernelements:adamantium_oxide"));
        // 2 * 300 + 3 * 15.999
        assertTrue(out.contains("adamantium_oxide = Ad2.0O3.0 (647.997)"), out);
        List<Object[]> payloads = payloads(out);
        // One payload from the join and one from the reload.
        assertEquals(2, payloads.size());
        for (Object[] payload : payloads) {
            @SuppressWarnings("unchecked") Map<String, String> items = (Map<String, String>) payload[1];
            assertEquals("modernelements:adamantium*1.0", items.get("meaddon:widget"));
            assertEquals("modernelements:adamantium_oxide_ingot*9.0", items.get("modernelements:adamantium_oxide_block"));
        }
    }

    @Test
    void datagenWritesLanguageTagsModelsRecipesAndFormulasThatLoadBack() throws Exception {
        // No console lines; --datagen with the output folder replaces --server, and the files land
        // under runDir/generated.
        String out = run(true, "", "--datagen", "generated");
        Path gen = runDir.resolve("generated");
        assertTrue(out.contains("[datagen] wrote assets/modernelements/lang/en_us.json\n"), out);

        JsonObject lang = json(gen.resolve("assets/modernelements/lang/en_us.json"));
        Map.of("item.modernelements.sulfuric_acid", "Sulfuric Acid", "item.modernelements.adamantium", "Adamantium",
                "item.modernelements.iron_ingot", "Iron Ingot (Solid)", "block.modernelements.iron_block", "Iron Block (Solid)",
                "modernelements.fluid.sulfuric_acid", "Sulfuric Acid (Liquid)", "modernelements.gas.oxygen", "Oxygen (Gas)",
                "item.modernelements.canister_empty", "Canister", "itemGroup.modernelements.elements", "ME - Elements",
                "tooltip.modernelements.symbol", "Symbol: %s").forEach((key, name) -> assertEquals(name, lang.get(key).getAsString(), key));
        // 277 chemicals with the addon's two, each a liquid and a gas, source and flowing
        JsonArray fluids = json(gen.resolve("data/c/tags/fluid/fluids.json")).getAsJsonArray("values");
        // 4 * 277 = 1108 ids, and the c and forge tags must list the same ids in the same order.
        assertEquals(4 * 277, fluids.size());
        assertTrue(fluids.contains(new JsonPrimitive("modernelements:adamantium_gas_flowing")));
        assertEquals(fluids, json(gen.resolve("data/forge/tags/fluid/fluids.json")).getAsJsonArray("values"));

        // one model per item (13 tabs' entries) and per solid, liquid and gas block; every texture they name ships with the mod
        Path models = gen.resolve("assets/modernelements/models");
        // 1951 matches the tab entries with the addon: 12 items + 119 elements + 158 compounds +
        // 1108 solids + 277 liquids + 277 gases.
        assertEquals(1951, count(models.resolve("item")));
        // 831 = 3 * 277, one solid, one liquid and one gas block per chemical, each with a block
        // model and a blockstate.
        assertEquals(831, count(models.resolve("block")));
        assertEquals(831, count(gen.resolve("assets/modernelements/blockstates")));
        try (Stream<Path> files = Files.walk(models)) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                JsonObject textures = json(file).getAsJsonObject("textures");
                // A texture reference ns:path is looked up as /assets/ns/textures/path.png on the
                // test class path, e.g. modernelements:item/ingot ->
                // /assets/modernelements/textures/item/ingot.png; models without a textures object
                // are skipped.
                if (textures != null) textures.entrySet().forEach(t -> assertNotNull(getClass().getResource(
                        "/assets/" + t.getValue().getAsString().replace(":", "/textures/") + ".png"), t.getValue().toString()));
            }
        }
        assertEquals("{\"layer0\":\"modernelements:item/ingot\",\"layer1\":\"modernelements:item/chemical_overlay\"}",
                json(models.resolve("item/iron_ingot.json")).get("textures").toString());
        // The canister model has a single texture layer, unlike the two-layer ingot above.
        assertEquals(1, json(models.resolve("item/canister_empty.json")).getAsJsonObject("textures").size());
        assertEquals("modernelements:block/iron_block", json(models.resolve("item/iron_block.json")).get("parent").getAsString());
        assertEquals("{\"variants\":{\"\":{\"model\":\"modernelements:block/iron_block\"}}}",
                json(gen.resolve("assets/modernelements/blockstates/iron_block.json")).toString());

        Path recipes = gen.resolve("data/modernelements/recipe");
        // Four recipes per chemical: block from ingot, nugget from ingot, ingot from nugget and
        // ingot from block.
        assertEquals(4 * 277, count(recipes));
        assertEquals("{\"type\":\"minecraft:crafting_shaped\",\"category\":\"misc\",\"result\":{\"count\":1,\"id\":\"modernelements:iron_block\"},"
                + "\"key\":{\"#\":{\"item\":\"modernelements:iron_ingot\"}},\"pattern\":[\"###\",\"###\",\"###\"]}",
                json(recipes.resolve("iron_block_from_iron_ingot.json")).toString());
        assertEquals("{\"type\":\"minecraft:crafting_shapeless\",\"category\":\"misc\",\"result\":{\"count\":9,\"id\":\"modernelements:iron_nugget\"},"
                + "\"ingredients\":[{\"item\":\"modernelements:iron_ingot\"}]}", json(recipes.resolve("iron_nugget_from_iron_ingot.json")).toString());
        assertTrue(Files.exists(recipes.resolve("iron_ingot_from_iron_nugget.json")) && Files.exists(recipes.resolve("iron_ingot_from_iron_block.json")));

        // the written formulas, as a data pack without the addon, load back to what the addon's run sends
        assertEquals(2 * 277, count(gen.resolve("data/modernelements/formulas/item")));
        assertTrue(Files.exists(gen.resolve("data/meaddon/formulas/fluid/widget.json")));
        // A live run with the addon gives the formulas to compare against.
        Object[] registered = payloads(run(true, "join Steve\n")).getFirst();
        try (Stream<Path> files = Files.walk(gen.resolve("data"))) {
            for (Path file : files.filter(f -> f.toString().contains("formulas") && Files.isRegularFile(f)).toList()) {
                // Copies every formula file, keeping its namespace and subpath, into a data pack
                // under datapacks/gen.
                write(runDir.resolve("datapacks/gen/data").resolve(gen.resolve("data").relativize(file)), Files.readString(file));
            }
        }
        // This run has no addon, so equal maps mean the written files alone reproduce what the
        // addon's run sent, adamantium entries included.
        Object[] loaded = payloads(run(false, "join Steve\n")).getFirst();
        assertEquals(registered[1], loaded[1]);
        assertEquals(registered[2], loaded[2]);
        // An addon chemical's formula loads from the files even though the addon itself is absent.
        assertEquals("modernelements:adamantium_ingot*9.0", ((Map<?, ?>) loaded[1]).get("modernelements:adamantium_block"));
    }

    private static JsonObject json(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    private static long count(Path dir) throws Exception {
        try (Stream<Path> files = Files.list(dir)) {
            // Counts direct children only; files inside subfolders are not included.
            return files.count();
        }
    }

    private static void write(Path file, String text) throws Exception {
        // Creates missing parent folders so data pack paths of any depth can be written.
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }
}
