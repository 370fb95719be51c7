// Stand-in for Minecraft's MinecraftServer: its commands, its players, and the console it prints to.
package net.minecraft.server;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3324;
import net.minecraft.class_7157;

import java.io.PrintStream;

/**
 * method_3747 only clears the flag that method_3806 reports and ignores its wait argument;
 * Minecraft's server can also wait for its thread to end.
 */
public class MinecraftServer {
    private final PrintStream console;
    private final class_3324 playerList = new class_3324();
    private final class_2170 commands;
    private boolean running = true;

    public MinecraftServer(PrintStream console, boolean dedicated) {
        this.console = console;
        this.commands = new class_2170(dedicated ? class_2170.class_5364.field_25420 : class_2170.class_5364.field_25421, new class_7157() {});
    }

    public class_2168 method_3739() {
        return new class_2168(this, "Server", 4, null, text -> print(text.method_10851()), false);
    }

    public class_2170 method_3734() {
        return commands;
    }

    public class_3324 method_3760() {
        return playerList;
    }

    public boolean method_3806() {
        return running;
    }

    public void method_3747(boolean wait) {
        running = false;
    }

    /** A line on the server console. */
    public void print(String line) {
        console.println(line);
    }
}
