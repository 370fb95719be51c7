/*
 * A fixed set of compound categories, each serialized by the lowercase name that method_15434
 * returns. CODEC is built from values(), so it covers every constant.
 */
package dev.fenrerio.arrow.modernelements.data;

import com.mojang.serialization.Codec;

import net.minecraft.class_3542;

import org.jetbrains.annotations.NotNull;

public enum CompoundType implements class_3542 {

    ACID("acid"),
    ALLOY("alloy"),
    BASE("base"),
    ION("ion"),
    HALIDE("halide"),
    ORGANIC("organic"),
    OXIDE("oxide"),
    SALT("salt");

    private final String name;

    public static final Codec<CompoundType> CODEC = class_3542.method_53955(CompoundType::values);

    CompoundType(String name){
        this.name = name;
    }

    @Override
    @NotNull
    public String method_15434() {
        return name;
    }

}
