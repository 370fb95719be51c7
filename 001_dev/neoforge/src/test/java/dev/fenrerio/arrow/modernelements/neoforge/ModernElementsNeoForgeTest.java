/*
 * Runs the mod through HostRunner with scripted command lines and checks the printed output. Each
 * test writes its inputs under runDir, launches the host, and picks lines out of what it printed
 * with the rows and all helpers. One test checks the startup event order, the creative tab entries
 * and the client extensions of every fluid, then launches again with commands built from the
 * bucket list. Another decodes the Base64 formula sync payloads the host echoes, and two check
 * tooltip rows. Within one test every launch shares runDir, so files written by an earlier launch
 * are still there for the next.
 */
package dev.fenrerio.arrow.modernelements.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.fenrerio.arrow.modernelements.network.FormulaSyncPayload;

import io.netty.buffer.Unpooled;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2540;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.HostRunner;

/** 001_dev in the host's NeoForge mode: the test class path is the NeoForge world (target/classes and the real libraries). */
class ModernElementsNeoForgeTest {
    /**
     * The shift tooltip expected for the apple: H₂O, then sulfuric acid in brackets with a
     * subscript 2, matching the amounts apple() writes (2 hydrogen, 1 oxygen, 2 sulfuric_acid).
     */
    private static final String FORMULA = "{#55FFFF}H{#FFAA00}₂{#55FFFF}O{#FFFFFF}({#55FFFF}Sulfuric Acid{#FFFFFF}){#FFAA00}₂{}";

    /**
     * JUnit gives each test a fresh directory, which the host uses as its run directory; data
     * packs and the client config are written below it.
     */
    @TempDir
    Path runDir;

    /** An apple made of H2O and 2 sulfuric acid, from a data pack. */
    private void apple() throws Exception {
        // The minecraft namespace and the formulas/item folder make this the formula of the item
        // minecraft:apple.
        Path file = runDir.resolve("datapacks/mine/data/minecraft/formulas/item/apple.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{\"components\": [{\"chemicalItem\": \"modernelements:hydrogen\", \"amount\": 2}, "
                + "{\"chemicalItem\": \"modernelements:oxygen\", \"amount\": 1}, {\"chemicalItem\": \"modernelements:sulfuric_acid\", \"amount\": 2}]}");
    }

    /** The lines printed after a header line, each indented by two spaces. */
    private static List<String> rows(String out, String header) {
        // Appending the newline makes the header match only where it ends a line, so "tooltip of
        // minecraft:apple: 1 lines" is not found inside a longer line.
        int at = out.indexOf(header + "\n");
        // A missing header fails the test with the whole output as its message.
        assertTrue(at >= 0, out);
        List<String> rows = new ArrayList<>();
        // Reading starts just past the header and its newline and stops at the first line without
        // a two-space indent, so "  a\n  b\n[host] x" yields [a, b]; a header announcing 0 lines
        // yields an empty list.
        for (String line : out.substring(at + header.length() + 1).split("\n")) {
            if (!line.startsWith("  ")) break;
            rows.add(line.substring(2));
        }
        return rows;
    }

    /**
     * MULTILINE lets ^ and $ match at each line; every regex passed in must have one capture
     * group, whose value is returned for each match in output order.
     */
    private static List<String> all(String out, String regex) {
        return Pattern.compile(regex, Pattern.MULTILINE).matcher(out).results().map(m -> m.group(1)).toList();
    }

    @Test
    void startBuildsTheModPostsTheModBusEventsInOrderAndEquipsEveryFluidAndBucket() throws Exception {
        // Each tab command prints an "entries (n): ..." line, so entries below holds the elements,
        // liquids and gases tabs in that order.
        String out = HostRunner.run(runDir, "tab modernelements:elements\ntab modernelements:liquids\ntab modernelements:gases\n");

        assertTrue(out.startsWith("[host] mods: modernelements\n"), out);
        // The mod-bus events must be posted in exactly this order; the list compares them in the
        // order they were printed.
        assertEquals(List.of("FMLCommonSetupEvent", "RegisterPayloadHandlersEvent", "RegisterCapabilitiesEvent", "FMLClientSetupEvent",
                "RegisterClientExtensionsEvent"), all(out, "^\\[host] mod bus: (\\w+)$"));
        assertTrue(out.contains("[host] enqueued work run: 1\n"), out);
        assertTrue(out.contains("[host] payload modernelements:formula_sync: play to client, version modernelements\n"), out);
        // client setup ran initClient: the config file and the colour handlers and layers
        assertTrue(out.contains("[host] client started: colour handlers for 1925 items and 550 blocks, render layers for 275 blocks and 550 fluids"), out);
        // The fresh runDir had no config, so client setup wrote one.
        assertTrue(Files.exists(runDir.resolve("config/modernelements-client.json")));
        List<String> entries = all(out, "^entries \\(\\d+\\): (.*)$");
        // The elements tab lists 118 entries.
        assertEquals(118, entries.get(0).split(", ").length);
        // The liquids and gases tab lines are joined into one list of bucket ids, 550 in all.
        List<String> buckets = List.of((entries.get(1) + ", " + entries.get(2)).split(", "));
        assertEquals(550, buckets.size());

        // Hydrogen is queried as an item that has no fluid handler; each bucket gets a capability
        // query, and its fluid, both source and flowing, a colors query.
        StringBuilder lines = new StringBuilder("capability modernelements:hydrogen\n");
        for (String bucket : buckets) {
            // Dropping "_bucket" turns a bucket id into its fluid id, e.g.
            // modernelements:iron_fluid_bucket becomes modernelements:iron_fluid.
            String fluid = bucket.replace("_bucket", "");
            lines.append("capability ").append(bucket).append("\ncolors ").append(fluid).append("\ncolors ").append(fluid).append("_flowing\n");
        }
        // The second launch reuses runDir, so the config written by the first launch is read
        // instead of created.
        out = HostRunner.run(runDir, lines.toString());

        assertTrue(out.contains("[host] no fluid handler on modernelements:hydrogen\n"), out);
        // Every bucket's capability must report 1000 of its own fluid.
        for (String bucket : buckets) assertTrue(out.contains(bucket + " holds 1000 " + bucket.replace("_bucket", "") + "\n"), bucket);
        // 550 fluids, each in a source and a flowing form, give 1100 client-extension lines, each
        // with an eight-digit colour, still and flow textures and a layer.
        assertEquals(1100, all(out, "^fluid (\\S+): client extension colour #[0-9A-F]{8}, textures \\[\\S+_still, \\S+_flow], layer \\w+$").size(), out);
        // a gas's opacity: 40 + 8 * sqrt(molecular weight), 48 for hydrogen; heavier than air: the water textures
        assertTrue(out.contains("fluid modernelements:hydrogen_gas_flowing: client extension colour #30E1F5FE, textures "
                + "[modernelements:block/chemical_fluid_still, modernelements:block/chemical_fluid_flow], layer translucent\n"), out);
        // A liquid uses the water textures and the solid layer.
        assertTrue(out.contains("fluid modernelements:sulfuric_acid_fluid: client extension colour #E3F8F9F9, textures "
                + "[minecraft:block/water_still, minecraft:block/water_flow], layer solid\n"), out);
    }

    @Test
    void theDataPackSyncSendsTheFormulasToWhoJoinsAndAfterAReloadToAllAndTheClientLoadsThem() throws Exception {
        // The formula file must exist before launch so the server loads it at start.
        apple();
        // Two players join, the data packs reload, and then the client draws the apple's shift
        // tooltip.
        String out = HostRunner.run(runDir, "join Steve\njoin Alex\nreload\ntooltip minecraft:apple shift\n");

        // Each sent line must be followed directly by the client's received line: group 1 is the
        // player, 2 the sent size, 3 the payload in Base64 and 4 the received size.
        Matcher m = Pattern.compile("\\[host] sent modernelements:formula_sync to (\\w+) \\((\\d+) bytes\\): (\\S+)\n"
                + "\\[host] client received modernelements:formula_sync \\((\\d+) bytes\\)\n").matcher(out);
        List<String> players = new ArrayList<>();
        while (m.find()) {
            players.add(m.group(1));
            // The client must receive exactly as many bytes as the server sent.
            assertEquals(m.group(2), m.group(4));
            // The Base64 text is decoded back to bytes and wrapped in a class_2540 so the payload
            // codec can read it.
            class_2540 buf = new class_2540(Unpooled.wrappedBuffer(Base64.getDecoder().decode(m.group(3))));
            FormulaSyncPayload payload = FormulaSyncPayload.CODEC.decode(buf);
            // No bytes may be left over, so the codec reads exactly what was encoded.
            assertEquals(0, buf.readableBytes());
            // The apple's entry must carry the three components of the data pack file.
            assertEquals(3, payload.itemFormulas().get(ResourceLocation.method_60656("apple")).getComponents().size());
        }
        // One sync per join, then after the reload one to each player again, in join order.
        assertEquals(List.of("Steve", "Alex", "Steve", "Alex"), players, out);
        // The last send to Steve must come after the reload message, so the second round is caused
        // by the reload.
        assertTrue(out.indexOf("Reloading!") < out.lastIndexOf("to Steve"), out);
        // the client's registry holds what it decoded
        assertEquals(List.of(FORMULA), rows(out, "tooltip of minecraft:apple (shift): 1 lines"));
    }

    @Test
    void aChemicalFluidsNameCarriesItsFormulaAndTheTooltipDrawsItInItsOwnRow() throws Exception {
        // Fluid tooltips for a liquid source, a flowing liquid drawn with shift, and an element's
        // gas.
        String out = HostRunner.run(runDir, "tooltip modernelements:sulfuric_acid_fluid\ntooltip modernelements:water_fluid_flowing shift\n"
                + "tooltip modernelements:oxygen_gas\n");

        // The first row is the fluid's translation key and the second its formula in its own row.
        assertEquals(List.of("modernelements.fluid.sulfuric_acid", "{#55FFFF}H{#FFAA00}₂{#55FFFF}SO{#FFAA00}₄{}"),
                rows(out, "tooltip of fluid modernelements:sulfuric_acid_fluid:"));
        assertEquals(List.of("modernelements.fluid.water", "{#55FFFF}H{#FFAA00}₂{#55FFFF}O{}"),
                rows(out, "tooltip of fluid modernelements:water_fluid_flowing (shift):"));
        // An element's gas shows the symbol with the atomic number in brackets, 8 for oxygen.
        assertEquals(List.of("modernelements.gas.oxygen", "{#55FFFF}O{} ({#FFAA00}8{})"), rows(out, "tooltip of fluid modernelements:oxygen_gas:"));
    }

    @Test
    void theCommonItemMixinStillAddsFormulaLinesToItemTooltips() throws Exception {
        apple();
        // The apple is drawn with and without shift; golden_apple has no formula file.
        String out = HostRunner.run(runDir, "tooltip minecraft:apple\ntooltip minecraft:apple shift\ntooltip minecraft:golden_apple shift\n");

        assertEquals(List.of("{#00AAAA}[{#55FFFF}Hold {#55FF55}Shift{#55FFFF} for Formula{#00AAAA}]{}"), rows(out, "tooltip of minecraft:apple: 1 lines"));
        assertEquals(List.of(FORMULA), rows(out, "tooltip of minecraft:apple (shift): 1 lines"));
        // With no formula the tooltip has 0 lines, and rows returns an empty list.
        assertEquals(List.of(), rows(out, "tooltip of minecraft:golden_apple (shift): 0 lines"));
    }
}
