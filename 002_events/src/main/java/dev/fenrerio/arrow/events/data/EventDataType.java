/*
 * Wraps the MapCodec for one EventData subtype and owns the registry, keyed
 * arrowevents:event_data_type, where those types are entered and where EventData.CODEC looks them
 * up.
 */
package dev.fenrerio.arrow.events.data;

import com.mojang.serialization.Lifecycle;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

public record EventDataType<T extends EventData>(MapCodec<T> codec) {
    public static final class_2378<EventDataType<?>> REGISTRY = new class_2370<>(class_5321.method_29180(class_2960.method_60655("arrowevents", "event_data_type")), Lifecycle.stable());
}
