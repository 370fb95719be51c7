/*
 * Network payload that carries the item and fluid formula maps, keyed by id. CODEC writes the item
 * map and then the fluid map with one map codec built from the id codec and Formula.STREAM_CODEC.
 * The decoder reads them back in the same order, so the order of those two calls must match.
 */
package dev.fenrerio.arrow.modernelements.network;

import dev.fenrerio.arrow.modernelements.data.Formula;
import dev.fenrerio.arrow.modernelements.libs.MEConstants;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

public record FormulaSyncPayload(HashMap<class_2960, Formula> itemFormulas, HashMap<class_2960, Formula> fluidFormulas) implements class_8710 {

    public static final class_8710.class_9154<FormulaSyncPayload> TYPE =
            new class_8710.class_9154<>(MEConstants.makeResourceLocation("formula_sync"));

    public static final class_9139<class_2540, FormulaSyncPayload> CODEC =
            class_9139.method_56437((buf, payload) -> {
                // The map codec is built again on each encode and decode call instead of being
                // kept in a field.
                class_9139<class_2540, Map<class_2960, Formula>> mapCodec = class_9135.method_56377(HashMap::new, class_2960.field_48267, Formula.STREAM_CODEC);
                mapCodec.encode(buf, payload.itemFormulas());
                mapCodec.encode(buf, payload.fluidFormulas());
            }, (buf) -> {
                class_9139<class_2540, Map<class_2960, Formula>> mapCodec = class_9135.method_56377(HashMap::new, class_2960.field_48267, Formula.STREAM_CODEC);
                // The decoded Map is copied into a new HashMap because the record components are
                // declared as HashMap.
                HashMap<class_2960, Formula> items = new HashMap<>(mapCodec.decode(buf));
                HashMap<class_2960, Formula> fluids = new HashMap<>(mapCodec.decode(buf));
                return new FormulaSyncPayload(items, fluids);
            });

    @Override
    public @NotNull class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
