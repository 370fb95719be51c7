// Stand-in for Minecraft's CommandSourceStack: who runs a command, at which permission level, and where its feedback goes.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.function.Consumer;

public class class_2168 {
    private final MinecraftServer server;
    private final String name;
    private final int permission;
    private final class_3222 player;
    private final Consumer<class_2561> feedback;
    private final boolean silent;

    public class_2168(MinecraftServer server, String name, int permission, class_3222 player, Consumer<class_2561> feedback, boolean silent) {
        this.server = server;
        this.name = name;
        this.permission = permission;
        this.player = player;
        this.feedback = feedback;
        this.silent = silent;
    }

    public class_3222 method_44023() {
        return player;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public String method_9214() {
        return name;
    }

    public boolean method_9259(int level) {
        return permission >= level;
    }

    public void method_45068(class_2561 message) {
        if (!silent) feedback.accept(message);
    }

    public void method_9213(class_2561 message) {
        // Passes the message on as it is in this stub, unlike Minecraft, which colours failure
        // messages red.
        method_45068(message);
    }

    public class_2168 method_9206(int level) {
        return new class_2168(server, name, level, player, feedback, silent);
    }

    public class_2168 method_9217() {
        return new class_2168(server, name, permission, player, feedback, true);
    }
}
