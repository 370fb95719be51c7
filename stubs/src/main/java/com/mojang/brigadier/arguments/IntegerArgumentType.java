// Stand-in for Brigadier (com.mojang:brigadier): a whole number no smaller than its minimum.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int minimum;

    private IntegerArgumentType(int minimum) {
        this.minimum = minimum;
    }

    public static IntegerArgumentType integer(int minimum) {
        return new IntegerArgumentType(minimum);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    /**
     * Too small or non-numeric input gives null here; Brigadier's own throws a
     * CommandSyntaxException.
     */
    @Override
    public Integer parse(StringReader reader) {
        try {
            int value = Integer.parseInt(reader.readUnquotedString());
            return value >= minimum ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
