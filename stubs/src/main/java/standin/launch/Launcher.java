// Stand-in for the game's launcher: builds the class loader the game and the mods run in, then starts the host in it.
package standin.launch;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class Launcher {
    private Launcher() {}

    public static void main(String[] args) throws Exception {
        run(Path.of(""), args, System.in, System.out);
    }

    /** Starts one game in a fresh class loader, so every run begins with fresh static state. */
    public static void run(Path runDir, String[] args, InputStream in, PrintStream out) throws Exception {
        try (GameClassLoader loader = new GameClassLoader(classPath(), Launcher.class.getClassLoader())) {
            Thread thread = Thread.currentThread();
            ClassLoader previous = thread.getContextClassLoader();
            thread.setContextClassLoader(loader);
            try {
                Class<?> host = Class.forName("standin.host.Host", true, loader);
                host.getMethod("run", Path.class, String[].class, InputStream.class, PrintStream.class)
                        .invoke(null, runDir.toAbsolutePath(), args, in, out);
            } finally {
                thread.setContextClassLoader(previous);
            }
        }
    }

    static URL[] classPath() throws MalformedURLException {
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            if (!entry.isEmpty()) urls.add(new File(entry).toURI().toURL());
        }
        return urls.toArray(URL[]::new);
    }
}
