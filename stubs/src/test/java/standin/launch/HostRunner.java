package standin.launch;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

/** Drives the host as the README starts it: console lines in, what it prints out. */
public final class HostRunner {
    private HostRunner() {}

    /** Runs the host in this JVM, in a fresh game class loader. */
    public static String run(Path runDir, String lines, String... args) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(bytes, true, StandardCharsets.UTF_8);
        Launcher.run(runDir, args, new ByteArrayInputStream(lines.getBytes(StandardCharsets.UTF_8)), out);
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
