/*
 * Runs one scripted host session in a temporary directory and checks what it prints: the loaded
 * mod list, a give of a known item, a refusal for an unknown one, a chat line, the stop, and no
 * output from the say placed after stop.
 */
package dev.fenrerio.arrow.project_zen;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.HostRunner;

class ProjectZenTest {
    @TempDir
    Path runDir;

    @Test
    void givesTheIvCandyAndRefusesUnknownItems() throws Exception {
        String out = HostRunner.run(runDir, """
                join Steve
                give Steve project_zen:iv_candy
                give Steve project_zen:no_such_item
                say still running
                stop
                say too late
                """);
        assertTrue(out.contains("[host] mods: project_zen"), out);
        // A successful give is expected to report the count, the item id and what the main hand
        // holds afterwards.
        assertTrue(out.contains("Gave 1 [project_zen:iv_candy] to Steve; main hand: 1 project_zen:iv_candy"), out);
        assertTrue(out.contains("Unknown item 'project_zen:no_such_item'"), out);
        assertTrue(out.contains("[Server] still running"), out);
        assertTrue(out.contains("[host] stopped"), out);
        assertFalse(out.contains("too late"), out);
    }
}
