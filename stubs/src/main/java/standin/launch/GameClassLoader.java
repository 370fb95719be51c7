// Stand-in for the game's class loader: child-first over the game and mod class path.
package standin.launch;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

public class GameClassLoader extends URLClassLoader {
    private static final String[] SHARED = {"org.spongepowered.", "org.objectweb.asm.", "com.google.", "standin.launch."};

    /** Hands each class's bytes on before they are defined; the identity until a transformer is set. */
    public interface Transformer {
        byte[] transform(String name, byte[] bytes);
    }

    private final ClassLoader launcherLoader;
    private Transformer transformer = (name, bytes) -> bytes;

    public GameClassLoader(URL[] urls, ClassLoader launcherLoader) {
        super("game", urls, ClassLoader.getPlatformClassLoader());
        this.launcherLoader = launcherLoader;
    }

    public void setTransformer(Transformer transformer) {
        this.transformer = transformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : SHARED) {
            if (name.startsWith(prefix)) return launcherLoader.loadClass(name);
        }
        return super.loadClass(name, resolve);
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        byte[] bytes = classBytes(name);
        if (bytes == null) throw new ClassNotFoundException(name);
        bytes = transformer.transform(name, bytes);
        return defineClass(name, bytes, 0, bytes.length);
    }

    /** The untransformed bytes of a class, as the class path holds it, or null. */
    public byte[] classBytes(String name) {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }
}
