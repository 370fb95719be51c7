// Stand-in for DataFixerUpper's Lifecycle (com.mojang:datafixerupper): how stable a registry's content is.
package com.mojang.serialization;

public final class Lifecycle {
    private static final Lifecycle STABLE = new Lifecycle();

    private Lifecycle() {}

    public static Lifecycle stable() {
        return STABLE;
    }
}
