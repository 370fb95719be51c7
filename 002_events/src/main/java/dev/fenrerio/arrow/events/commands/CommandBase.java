/*
 * Abstract base for brigadier commands over source type class_2168. Subclasses implement register
 * and keep the node the dispatcher returns in root. The literal and argument helpers delegate to
 * the static builders on class_2170, so subclasses can build their trees without naming those
 * builders.
 */
package dev.fenrerio.arrow.events.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.LiteralCommandNode;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

public abstract class CommandBase implements ICommandBase {

    /**
     * Stays null until a subclass's register assigns it, and getRoot hands back whatever is stored
     * at that moment.
     */
    protected LiteralCommandNode<class_2168> root;

    @Override
    public LiteralCommandNode<class_2168> getRoot() {
        return root;
    }

    @Override
    public abstract void register(CommandDispatcher<class_2168> dispatcher, class_7157 registry, class_2170.class_5364 environment);

    @Override
    public class_3222 getPlayer(CommandContext<class_2168> ctx) {
        // Returns the result of method_44023 on the context's source, typed as class_3222.
        return ctx.getSource().method_44023();
    }

    @Override
    public LiteralArgumentBuilder<class_2168> literal(String name) {
        return class_2170.method_9247(name);
    }

    @Override
    public <T> RequiredArgumentBuilder<class_2168, T> argument(String name, ArgumentType<T> type) {
        return class_2170.method_9244(name, type);
    }
}
