/*
 * An immutable record of an id, a temperature and a color, with two codecs. CODEC reads and writes
 * the named fields id, temp and color. STREAM_CODEC writes the same three values to a ByteBuf in
 * that fixed order.
 */
package dev.fenrerio.arrow.modernelements.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ChemicalData(String id, float temp, int color) {

    public static final Codec<ChemicalData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.STRING.fieldOf("id").forGetter(ChemicalData::id),
                    Codec.FLOAT.fieldOf("temp").forGetter(ChemicalData::temp),
                    Codec.INT.fieldOf("color").forGetter(ChemicalData::color)
            ).apply(instance, ChemicalData::new)
    );

    /**
     * The field pairs must stay in constructor order.
     */
    public static final class_9139<ByteBuf, ChemicalData> STREAM_CODEC = class_9139.method_56436(
            class_9135.field_48554, ChemicalData::id,
            class_9135.field_48552, ChemicalData::temp,
            class_9135.field_49675, ChemicalData::color,
            ChemicalData::new
    );
}
