// Stand-in for Brigadier (com.mojang:brigadier): registers command trees and runs command lines through them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** Walks the tree word by word; a node whose requirement the source fails is not there for it. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        while (true) {
            // Any run of whitespace separates words; Brigadier expects one space.
            reader.skipWhitespace();
            if (!reader.canRead()) break;
            CommandNode<S> next = null;
            int start = reader.getCursor();
            // The first fitting child in order wins, with no backtracking; Brigadier prefers a
            // matching literal and keeps the best of all parses.
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source)) continue;
                reader.setCursor(start);
                Object value = child.parse(reader);
                if (value != null && (!reader.canRead() || Character.isWhitespace(reader.getRemaining().charAt(0)))) {
                    arguments.put(child.getName(), value);
                    next = child;
                    break;
                }
            }
            if (next == null) {
                reader.setCursor(start);
                throw new CommandSyntaxException("Unknown or incomplete command, see below for error: " + input);
            }
            node = next;
        }
        if (node == root || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
