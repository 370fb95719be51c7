/*
 * Lists four states of matter, each serialized by its lowercase name, which method_15434 returns
 * and which CODEC, built from values(), reads and writes.
 */
package dev.fenrerio.arrow.modernelements.data;

import com.mojang.serialization.Codec;

import net.minecraft.class_3542;

import org.jetbrains.annotations.NotNull;

public enum MatterState implements class_3542 {
    SOLID("solid"),
    LIQUID("liquid"),
    GAS("gas"),
    UNSTABLE("unstable");

    public static final Codec<MatterState> CODEC = class_3542.method_53955(MatterState::values);

    private final String name;

    MatterState(String name) {
        this.name = name;
    }

    public @NotNull String method_15434() { return this.name; }
}
