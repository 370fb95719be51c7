/*
 * Contract for command classes. register attaches a tree to a dispatcher and getRoot exposes the
 * registered node. getPlayer, literal and argument are helpers for building and running that tree,
 * and CommandBase supplies every method except register.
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

public interface ICommandBase {

    /**
     * Meant to return the node produced by register; in CommandBase it is null before register
     * runs.
     */
    LiteralCommandNode<class_2168> getRoot();

    void register(CommandDispatcher<class_2168> dispatcher, class_7157 registry, class_2170.class_5364 environment);

    class_3222 getPlayer(CommandContext<class_2168> ctx);

    LiteralArgumentBuilder<class_2168> literal(String name);

    <T> RequiredArgumentBuilder<class_2168, T> argument(String name, ArgumentType<T> type);
}
