/*
 * Runs the mod in the host's client mode with scripted commands and checks the printed lines. Most
 * tests launch through HostRunner; the sync test calls Launcher directly to feed input that writes
 * a file partway through. Helpers write data pack formula JSON into runDir and parse the host's
 * tooltip, entries and pattern-count output. The tests cover startup registrations and colours,
 * tooltips with formulas and temperatures, the formula sync at join and after reload, and how each
 * client config key changes the output.
 */
package dev.fenrerio.arrow.modernelements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.fenrerio.arrow.modernelements.libs.ColorUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.HostRunner;
import standin.launch.Launcher;

/** 001_dev in the host's client mode (the README's command without --server). */
class ModernElementsClientTest {
    /**
     * Two hydrogen, one oxygen and two sulfuric acid, written as the formula of whichever item is
     * named.
     */
    private static final String APPLE = "{\"components\": [{\"chemicalItem\": \"modernelements:hydrogen\", \"amount\": 2}, "
            + "{\"chemicalItem\": \"modernelements:oxygen\", \"amount\": 1}, {\"chemicalItem\": \"modernelements:sulfuric_acid\", \"amount\": 2}]}";
    /**
     * The single line a tooltip shows without shift when the item has a formula.
     */
    private static final String HINT = "{#00AAAA}[{#55FFFF}Hold {#55FF55}Shift{#55FFFF} for Formula{#00AAAA}]{}";

    @TempDir
    Path runDir;

    /**
     * All commands in one launch against runDir.
     */
    private String run(String lines) throws Exception {
        return HostRunner.run(runDir, lines);
    }

    /** The lines the host printed for `tooltip <id> [shift]`. */
    private static List<String> tooltip(String out, String id) {
        // Quoting the id lets "minecraft:apple (shift)" match literally; the count in the header
        // decides how many following lines are read, so "tooltip of x: 2 lines\n  a\n  b\n" gives
        // [a, b].
        Matcher m = Pattern.compile("tooltip of " + Pattern.quote(id) + ": (\\d+) lines\n").matcher(out);
        // Only the first matching header is used, which is why the sync test passes a substring to
        // reach a later one.
        assertTrue(m.find(), out);
        List<String> lines = new ArrayList<>();
        int at = m.end();
        for (int i = 0; i < Integer.parseInt(m.group(1)); i++) {
            int end = out.indexOf('\n', at);
            // Skips the two-space indent of each tooltip line.
            lines.add(out.substring(at + 2, end));
            at = end + 1;
        }
        return lines;
    }

    private static List<String> entries(String out) {
        List<String> entries = new ArrayList<>();
        // Gathers the entries of every tab line into one list.
        Matcher m = Pattern.compile("entries \\(\\d+\\): (.*)").matcher(out);
        while (m.find()) entries.addAll(List.of(m.group(1).split(", ")));
        return entries;
    }

    /**
     * MULTILINE makes ^ and $ anchor at each printed line.
     */
    private static int count(String out, String regex) {
        return (int) Pattern.compile(regex, Pattern.MULTILINE).matcher(out).results().count();
    }

    private void apple() throws IOException {
        formula("apple");
    }

    /**
     * Gives the named minecraft item the apple's formula.
     */
    private void formula(String item) throws IOException {
        formula("minecraft/formulas/item/" + item, APPLE);
    }

    private void formula(String path, String json) throws IOException {
        // The path is relative to data/ and without .json, e.g.
        // "modernelements/formulas/fluid/water_fluid" is written to
        // datapacks/mine/data/modernelements/formulas/fluid/water_fluid.json.
        Path file = runDir.resolve("datapacks/mine/data/" + path + ".json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, json);
    }

    /**
     * Takes id and amount pairs; the amount goes in unquoted as a JSON number, so components("a",
     * "2") gives {"components": [{"chemicalItem": "a", "amount": 2}]}.
     */
    private static String components(String... idsAndAmounts) {
        List<String> components = new ArrayList<>();
        for (int i = 0; i < idsAndAmounts.length; i += 2) {
            components.add("{\"chemicalItem\": \"" + idsAndAmounts[i] + "\", \"amount\": " + idsAndAmounts[i + 1] + "}");
        }
        return "{\"components\": [" + String.join(", ", components) + "]}";
    }

    @Test
    void clientStartLoadsTheConfigAndRegistersColoursLayersRenderHandlersAndTheReceiver() throws Exception {
        // All twelve creative tabs are listed so the entries cover every item.
        String out = run("tab modernelements:elements\ntab modernelements:acid_compounds\ntab modernelements:alloy_compounds\ntab modernelements:base_compounds\n"
                + "tab modernelements:halide_compounds\ntab modernelements:ion_compounds\ntab modernelements:organic_compounds\n"
                + "tab modernelements:oxide_compounds\ntab modernelements:salt_compounds\ntab modernelements:solids\ntab modernelements:liquids\ntab modernelements:gases\n");
        // The client's start summary must be printed just before the integrated server starts.
        assertTrue(out.contains("[host] client started: colour handlers for 1925 items and 550 blocks, render layers for 275 blocks and 550 fluids, "
                + "render handlers for 550 fluids, receivers: [modernelements:formula_sync]\n[host] server started (integrated)"), out);
        // With no config in the fresh runDir, the defaults are written in this exact
        // pretty-printed form.
        assertEquals("{\n  \"colorfulChemicals\": false,\n  \"advancedTooltip\": false,\n  \"selectedUnit\": \"CELSIUS\"\n}",
                Files.readString(runDir.resolve("config/modernelements-client.json")));

        List<String> items = entries(out);
        assertEquals(1925, items.size());
        StringBuilder lines = new StringBuilder();
        items.forEach(id -> lines.append("colors ").append(id).append('\n'));
        // Stripping "_bucket" from each gas bucket gives its gas id, e.g.
        // modernelements:hydrogen_gas_bucket becomes modernelements:hydrogen_gas; each gas is then
        // queried as source and flowing.
        List<String> gases = items.stream().filter(id -> id.endsWith("_gas_bucket")).map(id -> id.replace("_bucket", "")).toList();
        assertEquals(275, gases.size());
        gases.forEach(gas -> lines.append("colors ").append(gas).append("\ncolors ").append(gas).append("_flowing\n"));
        // A second launch in the same runDir asks for the colours of every item and gas.
        out = run(lines.toString());

        // Every item leaves layer 0 untinted (-1) and tints layer 1 with a fully opaque colour.
        assertEquals(1925, count(out, "^item \\S+: tint 0 -1 \\(no tint\\), tint 1 #FF[0-9A-F]{6}$"), out);
        // 275 solid blocks on the solid layer and 275 gas blocks on the translucent layer.
        assertEquals(275, count(out, "^block \\S+_block: colour #FF[0-9A-F]{6}, layer solid$"), out);
        assertEquals(275, count(out, "^block \\S+_gas: colour #FF[0-9A-F]{6}, layer translucent$"), out);
        // 275 gases in two forms each give 550 fluid lines.
        assertEquals(550, count(out, "^fluid \\S+_gas(_flowing)?: colour #[0-9A-F]{8}, sprites \\[\\S+_still, \\S+_flow], layer translucent$"), out);
        // No item or fluid may lack a handler or show the missing texture.
        assertFalse(out.contains("no colour handler") || out.contains("no render handler") || out.contains("missingno"), out);
    }

    @Test
    void tooltipsShowTheChemicalTheTemperatureAndTheMixinsFormulaLine() throws Exception {
        apple();
        String out = run("tooltip modernelements:iron\ntooltip modernelements:sulfuric_acid\ntooltip modernelements:hydrogen_dust\n"
                + "tooltip modernelements:iron_fluid_bucket\ntooltip modernelements:calcium_oxide_block\ntooltip modernelements:ammonia_gas_bucket\n"
                + "tooltip minecraft:apple\ntooltip minecraft:apple shift\ntooltip minecraft:golden_apple\ntooltip modernelements:iron_ingot\n");

        // An element's line: symbol, then atomic number in brackets.
        String fe = "{#55FFFF}Fe{} ({#FFAA00}26{})";
        assertEquals(List.of(fe), tooltip(out, "modernelements:iron"));
        assertEquals(List.of("{#55FFFF}H{#FFAA00}₂{#55FFFF}SO{#FFAA00}₄{}"), tooltip(out, "modernelements:sulfuric_acid"));
        // freezing point of hydrogen (-259.16 °C): below -200 °C blue turns to purple
        assertEquals(List.of("{#55FFFF}H{} ({#FFAA00}1{})", "{#CE14FF}-259.2°C{}"), tooltip(out, "modernelements:hydrogen_dust"));
        // melting point of iron: above 1000 °C red turns to yellow
        assertEquals(List.of(fe, "{#FF2D14}1538.0°C{}"), tooltip(out, "modernelements:iron_fluid_bucket"));
        assertEquals(List.of("{#55FFFF}CAO{}", "{#FFFFFF}25.0°C{}"), tooltip(out, "modernelements:calcium_oxide_block"));
        assertEquals(List.of("{#55FFFF}NH{#FFAA00}₃{}", "{#FFFFFF}25.0°C{}"), tooltip(out, "modernelements:ammonia_gas_bucket"));
        // Without shift the apple only shows the hint; golden_apple has no formula and shows
        // nothing.
        assertEquals(List.of(HINT), tooltip(out, "minecraft:apple"));
        assertEquals(List.of("{#55FFFF}H{#FFAA00}₂{#55FFFF}O{#FFFFFF}({#55FFFF}Sulfuric Acid{#FFFFFF}){#FFAA00}₂{}"), tooltip(out, "minecraft:apple (shift)"));
        assertEquals(List.of(), tooltip(out, "minecraft:golden_apple"));
        // its formula (9 nuggets) names an item without one, so it is not valid
        assertEquals(List.of(fe, "{#FFFFFF}25.0°C{}"), tooltip(out, "modernelements:iron_ingot"));
    }

    @Test
    void colourHandlersGiveTheChemicalsColoursAndTheGasesRenderHandlersTheirSprites() throws Exception {
        String out = run("colors modernelements:iron\ncolors modernelements:sulfuric_acid\ncolors modernelements:iron_block\n"
                + "colors modernelements:hydrogen_gas\ncolors modernelements:hydrogen_gas_flowing\ncolors modernelements:chlorine_gas\n");

        assertTrue(out.contains("item modernelements:iron: tint 0 -1 (no tint), tint 1 #FFA19D94\n"), out);
        assertTrue(out.contains("item modernelements:iron_block: tint 0 -1 (no tint), tint 1 #FFA19D94\nblock modernelements:iron_block: colour #FFA19D94, layer solid\n"), out);
        assertTrue(out.contains("item modernelements:sulfuric_acid: tint 0 -1 (no tint), tint 1 #FFF8F9F9\n"), out);
        // a gas's opacity: 40 + 8 * sqrt(molecular weight), 48 for hydrogen
        String hydrogen = ": colour #30E1F5FE, sprites [modernelements:block/chemical_fluid_still, modernelements:block/chemical_fluid_flow], layer translucent\n";
        assertTrue(out.contains("block modernelements:hydrogen_gas: colour #FFE1F5FE, layer translucent\nfluid modernelements:hydrogen_gas" + hydrogen), out);
        assertTrue(out.contains("fluid modernelements:hydrogen_gas_flowing" + hydrogen), out);
        // heavier than air: the water textures
        assertTrue(out.contains("fluid modernelements:chlorine_gas: colour #57DCEDC8, sprites [minecraft:block/water_still, minecraft:block/water_flow], layer translucent\n"), out);
    }

    @Test
    void theClientDecodesEverySyncAndLoadsItsFormulasFromIt() throws Exception {
        // golden_apple gets the apple's formula before launch; the apple's own file is written
        // later.
        formula("golden_apple");
        // the apple's formula is added after the join, before the reload
        InputStream rest = new InputStream() {
            private InputStream in;

            @Override
            public int read() throws IOException {
                // The first read here happens only when the host wants input beyond the first
                // three commands; only then is the apple's file written and the reload and tooltip
                // commands supplied.
                if (in == null) {
                    apple();
                    in = new ByteArrayInputStream("reload\ntooltip minecraft:apple shift\n".getBytes(StandardCharsets.UTF_8));
                }
                return in.read();
            }
        };
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Launcher is called directly with no arguments so the two streams can be joined as input
        // and the output captured in bytes.
        Launcher.run(runDir, new String[0], new SequenceInputStream(new ByteArrayInputStream("join Steve\ntooltip minecraft:golden_apple shift\ntooltip minecraft:apple shift\n".getBytes(StandardCharsets.UTF_8)), rest),
                new PrintStream(bytes, true, StandardCharsets.UTF_8));
        String out = bytes.toString(StandardCharsets.UTF_8);

        // Each formula sync sent to Steve must be followed by the client receiving the same
        // payload id and size.
        Matcher m = Pattern.compile("\\[host] sent (\\S+) to Steve \\((\\d+) bytes\\): \\S+\n\\[host] client received (\\S+) \\((\\d+) bytes\\)\n").matcher(out);
        List<String> sizes = new ArrayList<>();
        while (m.find()) {
            assertEquals("modernelements:formula_sync", m.group(1));
            assertEquals(m.group(1), m.group(3));
            assertEquals(m.group(2), m.group(4));
            sizes.add(m.group(2));
        }
        // One sync at the join and one after the reload.
        assertEquals(2, sizes.size(), out);
        // The second sync carries the apple's formula as well, so it is larger.
        assertTrue(Integer.parseInt(sizes.get(1)) > Integer.parseInt(sizes.get(0)), out);
        // the client's registry is what it decoded: its formulas survive the join, and the reload's new one comes with it
        String formula = "{#55FFFF}H{#FFAA00}₂{#55FFFF}O{#FFFFFF}({#55FFFF}Sulfuric Acid{#FFFFFF}){#FFAA00}₂{}";
        assertEquals(List.of(formula), tooltip(out, "minecraft:golden_apple (shift)"));
        // Before the reload the client has no apple formula; the last check looks only past
        // "Reloading!".
        assertEquals(List.of(), tooltip(out, "minecraft:apple (shift)"));
        assertEquals(List.of(formula), tooltip(out.substring(out.indexOf("Reloading!")), "minecraft:apple (shift)"));
    }

    @Test
    void theClientConfigChangesColoursFormulaFormAndUnitAndKeepsWhatItLeavesOut() throws Exception {
        apple();
        // a fluid (no item has its id) with its own formula, taken twice; again beside what holds it; and a formula naming itself
        formula("modernelements/formulas/fluid/water_fluid", components("modernelements:hydrogen", "2", "modernelements:oxygen", "1"));
        // Two water_fluid and one sulfuric acid; canister_empty then contains golden_apple, and
        // dust_jar_empty names itself.
        formula("minecraft/formulas/item/golden_apple", components("modernelements:water_fluid", "2", "modernelements:sulfuric_acid", "1"));
        formula("modernelements/formulas/item/canister_empty", components("minecraft:golden_apple", "1", "modernelements:water_fluid", "1"));
        formula("modernelements/formulas/item/dust_jar_empty", components("modernelements:dust_jar_empty", "1"));
        String lines = "colors modernelements:iron\ntooltip modernelements:iron_fluid_bucket\ntooltip minecraft:apple shift\ntooltip minecraft:golden_apple shift\n"
                + "tooltip modernelements:canister_empty shift\ntooltip modernelements:dust_jar_empty shift\n";
        Path config = runDir.resolve("config/modernelements-client.json");
        Files.createDirectories(config.getParent());
        // All three keys set away from their defaults.
        Files.writeString(config, "{\"colorfulChemicals\": true, \"advancedTooltip\": true, \"selectedUnit\": \"FAHRENHEIT\"}");
        String out = run(lines);

        // With colorfulChemicals on, iron's layer 1 takes its atomic colour for number 26 instead
        // of #FFA19D94.
        assertTrue(out.contains(String.format("item modernelements:iron: tint 0 -1 (no tint), tint 1 #%08X\n", ColorUtils.getAtomicColor(26))), out);
        // Iron's 1538.0 °C in Fahrenheit: 1538 × 9 / 5 + 32 = 2800.4.
        assertEquals("{#FF2D14}2800.4°F{}", tooltip(out, "modernelements:iron_fluid_bucket").get(1));
        // With advancedTooltip on, the sulfuric acid in brackets is shown as its own formula
        // instead of its name.
        assertEquals(List.of("{#55FFFF}H{#FFAA00}₂{#55FFFF}O{#FFFFFF}({#55FFFF}H{#FFAA00}₂{#55FFFF}SO{#FFAA00}₄{#FFFFFF}){#FFAA00}₂{}"), tooltip(out, "minecraft:apple (shift)"));
        // Two water_fluid at H₂O each merge into H₄O₂; with the advanced form the single sulfuric
        // acid follows as its bare formula.
        String twoWaters = "{#55FFFF}H{#FFAA00}₄{#55FFFF}O{#FFAA00}₂";
        assertEquals(List.of(twoWaters + "{#55FFFF}H{#FFAA00}₂{#55FFFF}SO{#FFAA00}₄{}"), tooltip(out, "minecraft:golden_apple (shift)"));

        // Only the unit is set, and the other keys come out false, as the default colour and named
        // acid show.
        Files.writeString(config, "{\"selectedUnit\": \"KELVIN\"}");
        out = run(lines);

        assertTrue(out.contains("item modernelements:iron: tint 0 -1 (no tint), tint 1 #FFA19D94\n"), out);
        // Kelvin: 1538 + 273.15 = 1811.15, printed as 1811.2.
        assertEquals("{#FF2D14}1811.2K{}", tooltip(out, "modernelements:iron_fluid_bucket").get(1));
        assertEquals(List.of("{#55FFFF}H{#FFAA00}₂{#55FFFF}O{#FFFFFF}({#55FFFF}Sulfuric Acid{#FFFFFF}){#FFAA00}₂{}"), tooltip(out, "minecraft:apple (shift)"));
        // In the readable form water_fluid still expands to H₄O₂, while the single sulfuric acid
        // is shown by name in brackets.
        String readable = twoWaters + "{#FFFFFF}({#55FFFF}Sulfuric Acid{#FFFFFF})";
        assertEquals(List.of(readable + "{}"), tooltip(out, "minecraft:golden_apple (shift)"));
        // The canister shows golden_apple's expansion followed by its own water_fluid as H₂O, not
        // merged with the H₄O₂.
        assertEquals(List.of(readable + "{#55FFFF}H{#FFAA00}₂{#55FFFF}O{}"), tooltip(out, "modernelements:canister_empty (shift)"));
        // A formula that names its own item yields no tooltip lines.
        assertEquals(List.of(), tooltip(out, "modernelements:dust_jar_empty (shift)"));
    }
}
