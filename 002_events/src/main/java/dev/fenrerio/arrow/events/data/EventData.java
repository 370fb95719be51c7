/*
 * Event definitions share this interface and its codec. The codec reads the "type" field, resolves
 * it in EventDataType.REGISTRY and decodes the rest with that type's MapCodec.
 */
package dev.fenrerio.arrow.events.data;

import com.mojang.serialization.Codec;

public interface EventData {
    Codec<EventDataType<?>> eventDataTypeCodec = EventDataType.REGISTRY.method_39673();
    Codec<EventData> CODEC = eventDataTypeCodec.dispatch("type", EventData::getType, EventDataType::codec);

    EventDataType<?> getType();

    boolean isEnabled();

    String getId();
}
