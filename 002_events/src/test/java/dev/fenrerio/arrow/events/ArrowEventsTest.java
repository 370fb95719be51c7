/*
 * Exercises the arrowevents mod through HostRunner: each test feeds console lines to a fresh host
 * in a temporary run directory, then checks the printed output and the event TOML files the mod
 * keeps under config/Arrow/Events. A typical test first runs with no input so the mod writes its
 * example event files. It then edits or copies those files by plain string replacement and starts
 * the host again, so the edited events fire on scripted interact and battle commands. run ends
 * every script with stop and fails on any host error line. edit fails when the text to replace is
 * missing, so a changed example file shows up as a failure instead of a silent no-op.
 */
package dev.fenrerio.arrow.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.serialization.Codec;

import dev.fenrerio.arrow.events.libs.TomlUtils;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.HostRunner;

class ArrowEventsTest {
    @TempDir
    Path runDir;

    private String run(String lines, String... args) throws Exception {
        // Appending stop shuts the host down after the script; the leading newline also ends a
        // last line given without one.
        String out = HostRunner.run(runDir, lines + "\nstop\n", args);
        // Any host error fails the test, including runs that only prepare files.
        assertFalse(out.contains("[host] error"), out);
        return out;
    }

    private Path event(String type, String id) {
        // One folder per event type, and each file is named after the event id.
        return runDir.resolve("config/Arrow/Events/" + type + "/" + id + ".toml");
    }

    private void edit(Path file, String from, String to) throws Exception {
        String text = Files.readString(file);
        // String.replace would do nothing on a missing match, so the test fails here instead.
        assertTrue(text.contains(from), text);
        Files.writeString(file, text.replace(from, to));
    }

    private static int count(String text, String part) {
        // Limit -1 keeps trailing empty strings, so a match at the very end still counts: "x, y"
        // counting "y" splits into two pieces, giving 1; Pattern.quote makes brackets and braces
        // literal.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    void startRegistersTheHatTabAndCommand() throws Exception {
        String out = run("""
                tab arrowevents:item_group
                join Steve
                give Steve arrowevents:santa_hat
                arrowevents reload
                """);
        assertTrue(out.contains("[host] mods: arrowevents"), out);
        // The tab prints its title, its icon and its single entry, the hat.
        assertTrue(out.contains("title: Arrow Events\nicon: 1 arrowevents:santa_hat\nentries (1): arrowevents:santa_hat"), out);
        assertTrue(out.contains("Gave 1 [arrowevents:santa_hat] to Steve; main hand: 1 arrowevents:santa_hat"), out);
        assertTrue(out.contains("Arrow Events Reloaded"), out);
    }

    @Test
    void serverStartSavesExamplesAndReadsEditedFilesBack() throws Exception {
        // The first start writes the example event files with their explanatory comments.
        run("");
        Path knockout = event("knockout", "knockout_example_event");
        Path interaction = event("pokemon_interaction", "pokemon_interaction_example_event");
        String saved = Files.readString(interaction);
        assertTrue(saved.contains("[requirements]") && saved.contains("[rewards]") && saved.contains("#This string will have certain placeholders"), saved);
        assertTrue(Files.readString(knockout).contains("#  {kocount} The total number of points"), Files.readString(knockout));

        // Enables the knockout example and narrows it from normal to electric pokemon.
        edit(knockout, "enabled = false", "enabled = true");
        edit(knockout, "types = [\"normal\"]", "types = [\"electric\"]");
        Path own = event("pokemon_interaction", "pikachu_event");
        // Builds a second interaction event from the example with every comment line stripped, a
        // new id and message, Pikachu as species and minecraft:air as the item, so Steve's empty
        // hand meets it.
        Files.writeString(own, saved.replaceAll("(?m)^\\s*#.*\n", "").replace("pokemon_interaction_example_event", "pikachu_event")
                .replace("has given a Glaceon a santa hat!", "pets {species}").replace("Glaceon", "Pikachu").replace("arrowevents:santa_hat", "minecraft:air"));
        String out = run("""
                join Steve
                interact Steve pikachu 5
                battle Steve rattata:3
                battle Steve pikachu:7
                """);
        assertTrue(out.contains("[Server] Steve pets Pikachu\ninteraction: SUCCESS"), out);
        // rattata is normal, so only pikachu matches the electric list and the knockout line
        // appears once.
        assertEquals(1, count(out, "knocked out"), out);
        assertTrue(out.contains("[Server] Steve knocked out 1 pokemon!"), out);

        Files.delete(interaction);
        run("");
        // The stripped file has its comments back while keeping its values, so start rewrites
        // existing files.
        assertTrue(Files.readString(own).contains("#This string will have certain placeholders"), Files.readString(own));
        assertTrue(Files.readString(knockout).contains("types = [\"electric\"]"), Files.readString(knockout));
        // The deleted example is written again on start.
        assertTrue(Files.exists(interaction));
    }

    @Test
    void aFileWithATypoIsKeptAsTheUserWroteIt() throws Exception {
        run("");
        Path knockout = event("knockout", "knockout_example_event");
        edit(knockout, "enabled = false", "enabled = true");
        // Drops the closing bracket, making the file invalid TOML.
        edit(knockout, "types = [\"normal\"]", "types = [\"electric\"");
        String broken = Files.readString(knockout);
        run("");
        // An unparsable file is left byte for byte as written, not replaced with defaults.
        assertEquals(broken, Files.readString(knockout));

        Files.writeString(runDir.resolve("flag.toml"), "enabled = tru");
        // For an unreadable value, loadFromToml returns true, the same value passed as its third
        // argument, and leaves the file as the user wrote it.
        assertEquals(true, TomlUtils.loadFromToml(runDir.toFile(), "flag", true, Codec.BOOL.fieldOf("enabled").codec()));
        assertEquals("enabled = tru", Files.readString(runDir.resolve("flag.toml")));
    }

    @Test
    void reloadAnswersTheConsoleAndRefusesPlayers() throws Exception {
        String out = run("""
                join Steve
                arrowevents reload
                as Steve arrowevents reload
                """);
        assertEquals(1, count(out, "Arrow Events Reloaded"), out);
        // The console run succeeds once while Steve's attempt is rejected as an unknown command.
        assertTrue(out.contains("<to Steve> Unknown or incomplete command, see below for error: arrowevents reload"), out);
    }

    @Test
    void interactionTakesTheHatRunsTheCommandAndAddsTheAspect() throws Exception {
        run("");
        // The message now uses species, level and a calc placeholder; at level 20 the calc prints
        // 40.
        edit(event("pokemon_interaction", "pokemon_interaction_example_event"), "has given a Glaceon a santa hat!",
                "gave {species} (level {level}, {calc=level*evolution}) a hat");
        // The first Glaceon is met with an empty hand and the Eevee with the hat but the wrong
        // species; only the second Glaceon try succeeds, taking the hat and adding the santa
        // aspect.
        String out = run("""
                join Steve
                interact Steve glaceon 20
                give Steve arrowevents:santa_hat
                interact Steve eevee 20
                interact Steve glaceon 20
                give Steve arrowevents:santa_hat
                interact Steve glaceon 20
                """);
        assertEquals(1, count(out, "interaction: SUCCESS"), out);
        assertTrue(out.contains("interaction: PASS; main hand: 0 minecraft:air\npokemon: Glaceon level=20 ability=snowcloak nature=hardy shiny=no aspects=[]"), out);
        assertTrue(out.contains("interaction: PASS; main hand: 1 arrowevents:santa_hat\npokemon: Eevee level=20 ability=runaway nature=hardy shiny=no aspects=[]"), out);
        assertTrue(out.contains("[Server] Steve gave Glaceon (level 20, 40) a hat\ninteraction: SUCCESS; main hand: 0 minecraft:air\n"
                + "pokemon: Glaceon level=20 ability=snowcloak nature=hardy shiny=no aspects=[santa]"), out);
        // The last interaction passes and keeps the second hat, so the whole script has one
        // SUCCESS.
        assertTrue(out.endsWith("interaction: PASS; main hand: 1 arrowevents:santa_hat\npokemon: Glaceon level=20 ability=snowcloak nature=hardy shiny=no aspects=[] moves=[] benched=[]\nStopping the server\n[host] stopped\n"), out);
    }

    @Test
    void knockoutRunsOncePerQualifyingPokemon() throws Exception {
        run("");
        Path knockout = event("knockout", "knockout_example_event");
        edit(knockout, "enabled = false", "enabled = true");
        // Adds per-pokemon placeholders; calc adds the level to the type count, e.g. Pidgey at
        // level 3 with two types gives 5.
        edit(knockout, "say {player} knocked out {kocount} pokemon!", "say {player} knocked out {kocount}: {species} {level} {types} {calc=level+typecount}");
        // Battle one has one normal pokemon, battle two has two out of three, battle three has
        // none, so kocount is 1 then 2 and three lines print in all.
        String out = run("""
                join Steve
                battle Steve rattata:5
                battle Steve rattata:4 pidgey:3 pikachu:9
                battle Steve glaceon:9 pikachu:5
                """);
        assertTrue(out.contains("[Server] Steve knocked out 1: Rattata 5 normal 6\n"), out);
        assertTrue(out.contains("[Server] Steve knocked out 2: Rattata 4 normal 5\n[Server] Steve knocked out 2: Pidgey 3 normal and flying 5\n"), out);
        assertEquals(3, count(out, "knocked out"), out);
    }

    @Test
    void knockoutRulesForTypesCountsAndBattleTypes() throws Exception {
        run("");
        Path example = event("knockout", "knockout_example_event");
        String text = Files.readString(example).replace("enabled = false", "enabled = true");
        // Each row is a new event id followed by from/to replacement pairs applied to the enabled
        // example text.
        String[][] events = {
                {"all", "requireAllTypes = false", "requireAllTypes = true"},
                {"each", "limitOneCountPerPokemon = true", "limitOneCountPerPokemon = false", "[\"normal\"]", "[\"normal\", \"flying\"]"},
                {"player", "\"wild\"", "\"player\""},
                {"mixed", "\"wild\"", "\"Wild\""}};
        for (String[] e : events) {
            // Renaming the id and the message prefix lets each event's output be told apart.
            String file = text.replace("knockout_example_event", e[0]).replace("say {player} knocked out", "say " + e[0]);
            for (int i = 1; i < e.length; i += 2) file = file.replace(e[i], e[i + 1]);
            Files.writeString(event("knockout", e[0]), file);
        }
        Files.delete(example);
        // One wild battle with pidgey (normal and flying) and rattata (normal).
        String out = run("join Steve\nbattle Steve pidgey:3 rattata:4");
        assertEquals(1, count(out, "[Server] all "), out);
        // With requireAllTypes set, only one of the two pokemon counts, printed once.
        assertTrue(out.contains("[Server] all 1 pokemon!"), out);
        // With per-type counting and both types listed, pidgey counts twice and rattata once, 3 in
        // all, printed once per pokemon.
        assertEquals(2, count(out, "[Server] each 3 pokemon!"), out);
        // The battle is wild, so the player-only event never fires.
        assertFalse(out.contains("[Server] player"), out);
        // Wild matches the wild battle despite the capital letter, and both normal pokemon count.
        assertEquals(2, count(out, "[Server] mixed 2 pokemon!"), out);
    }

    @Test
    void interactionRequirementsAndRewards() throws Exception {
        run("");
        String text = Files.readString(event("pokemon_interaction", "pokemon_interaction_example_event"));
        // Clears the species list and requires electric or normal, a level of 10 to 20 and an
        // empty hand; it also fills in ability, nature, shiny and moves and uses an unknown calc
        // variable in the message.
        String[] edits = {"pokemon_interaction_example_event", "rewards_event", "[\"Glaceon\"]", "[]", "types = []", "types = [\"electric\", \"normal\"]",
                "minLevel = -1", "minLevel = 10", "maxLevel = -1", "maxLevel = 20", "arrowevents:santa_hat", "minecraft:air",
                "moves = []", "moves = [\"tackle\", \"gust\", \"icebeam\", \"thunderbolt\", \"quickattack\", \"tackle\", \"nosuchmove\"]",
                "ability = \"\"", "ability = \"icebody\"", "nature = \"\"", "nature = \"modest\"", "shiny = -1", "shiny = 1",
                "{player} has given a Glaceon a santa hat!", "{calc=nosuch*2} {ability} {nature}"};
        for (int i = 0; i < edits.length; i += 2) text = text.replace(edits[i], edits[i + 1]);
        Files.writeString(event("pokemon_interaction", "rewards_event"), text);
        // pikachu 9 is under the minimum level, glaceon is neither type, pidgey 21 is over the
        // maximum, and only pikachu 10 meets every rule.
        String out = run("""
                join Steve
                interact Steve pikachu 9
                interact Steve glaceon 15
                interact Steve pidgey 21
                interact Steve pikachu 10
                """);
        assertEquals(1, count(out, "interaction: SUCCESS"), out);
        // A calc with an unknown name prints the error text, and ability and nature show the
        // pokemon's values before the event. The dump after shows icebody, modest, shiny and the
        // santa aspect. The first four new moves fill the slots, quickattack is benched, and the
        // repeated tackle and nosuchmove are absent.
        assertTrue(out.contains("[Server] [Error in fomula] Static Hardy\ninteraction: SUCCESS; main hand: 0 minecraft:air\n"
                + "pokemon: Pikachu level=10 ability=icebody nature=modest shiny=yes aspects=[santa] moves=[tackle, gust, icebeam, thunderbolt] benched=[quickattack]"), out);
    }

    @Test
    void rendererShowsShippedAssetsAndTheIdleAnimation() throws Exception {
        // render prints the hat's model, texture and animation, each marked as shipped with the
        // mod, and the animation the controller plays.
        String out = run("render arrowevents:santa_hat");
        assertTrue(out.contains("""
                model: arrowevents:geo/item/armor/santa_armor.geo.json (shipped)
                texture: arrowevents:textures/item/armor/santa_armor.png (shipped)
                animation: arrowevents:animations/item/armor/santa_armor.animation.json (shipped)
                controller plays: idle (in the animation file)
                """), out);
    }

    @Test
    void clientStartsWithNothingToDo() throws Exception {
        // With no arguments the host starts an integrated server rather than a dedicated one, and
        // startup must print no error.
        String out = run("");
        assertTrue(out.contains("[host] server started (integrated)"), out);
    }
}
