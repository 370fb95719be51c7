// Stand-in for Brigadier (com.mojang:brigadier): parses one argument of a command line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;

public interface ArgumentType<T> {
    /** The parsed value, or null when the input does not fit. */
    T parse(StringReader reader);
}
