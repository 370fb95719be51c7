/*
 * Registers the command arrowevents reload, which reloads CustomEventRegistry and then sends a
 * feedback message to the source that ran it.
 */
package dev.fenrerio.arrow.events.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import dev.fenrerio.arrow.events.registries.CustomEventRegistry;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_7157;

public class EventReloadCommand extends CommandBase {

    @Override
    public void register(CommandDispatcher<class_2168> dispatcher, class_7157 registry, class_2170.class_5364 environment) {
        // The node returned by register is stored in root so getRoot works. The requires check
        // calls method_9259(4) on the source, and brigadier offers the command only when that
        // returns true.
        this.root = dispatcher.register(this.literal("arrowevents")
                .requires(source -> source.method_9259(4))
                .then(this.literal("reload")
                        .executes(this::noArgs)));
    }

    private int noArgs(CommandContext<class_2168> ctx) {

        // Loading runs before the message, so the message is sent only if load returns without
        // throwing.
        CustomEventRegistry.load();
        ctx.getSource().method_45068(class_2561.method_43470("Arrow Events Reloaded")
                .method_27692(class_124.field_1060));
        // Returning 1 reports one success to brigadier.
        return 1;
    }
}
