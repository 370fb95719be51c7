// Stand-in for DataFixerUpper's RecordCodecBuilder (com.mojang:datafixerupper): a codec for an object made of named fields.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Fields of an O that together give an F: decoding reads every field, then builds F; encoding writes every field of an O. */
public final class RecordCodecBuilder<O, F> {
    private final List<Field<O, ?>> fields;
    private final Function<Object[], F> build;

    private RecordCodecBuilder(List<Field<O, ?>> fields, Function<Object[], F> build) {
        this.fields = fields;
        this.build = build;
    }

    @SuppressWarnings("unchecked")
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(List.of(new Field<>(codec, getter)), values -> (F) values[0]);
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return new MapCodec<>() {
            public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> input) {
                List<String> errors = new ArrayList<>();
                Object[] values = new Object[record.fields.size()];
                for (int i = 0; i < values.length; i++) {
                    DataResult<?> value = record.fields.get(i).codec().decode(ops, input);
                    if (value instanceof DataResult.Error<?> e) errors.add(e.message());
                    else values[i] = value.getOrThrow();
                }
                return errors.isEmpty() ? DataResult.success(record.build.apply(values)) : DataResult.error(() -> String.join("; ", errors));
            }

            public <T> DataResult<Map<String, T>> encode(O input, DynamicOps<T> ops, Map<String, T> prefix) {
                List<String> errors = new ArrayList<>();
                for (Field<O, ?> field : record.fields) {
                    if (field.encode(input, ops, prefix) instanceof DataResult.Error<?> e) errors.add(e.message());
                }
                return errors.isEmpty() ? DataResult.success(prefix) : DataResult.error(() -> String.join("; ", errors));
            }
        };
    }

    private record Field<O, X>(MapCodec<X> codec, Function<O, X> getter) {
        <T> DataResult<Map<String, T>> encode(O input, DynamicOps<T> ops, Map<String, T> prefix) {
            return codec.encode(getter.apply(input), ops, prefix);
        }
    }

    /** The type tag of an Instance's groups (Products.P1..P9's first type argument). */
    public static final class Mu<O> {
        private Mu() {}
    }

    public static final class Instance<O> {
        private Instance() {}

        public <T1> Products.P1<Mu<O>, T1> group(RecordCodecBuilder<O, T1> t1) {
            return new Products.P1<>(List.of(t1));
        }

        public <T1, T2> Products.P2<Mu<O>, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
            return new Products.P2<>(List.of(t1, t2));
        }

        public <T1, T2, T3> Products.P3<Mu<O>, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
            return new Products.P3<>(List.of(t1, t2, t3));
        }

        public <T1, T2, T3, T4> Products.P4<Mu<O>, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3,
                RecordCodecBuilder<O, T4> t4) {
            return new Products.P4<>(List.of(t1, t2, t3, t4));
        }

        public <T1, T2, T3, T4, T5> Products.P5<Mu<O>, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3,
                RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5) {
            return new Products.P5<>(List.of(t1, t2, t3, t4, t5));
        }

        public <T1, T2, T3, T4, T5, T6> Products.P6<Mu<O>, T1, T2, T3, T4, T5, T6> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3,
                RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6) {
            return new Products.P6<>(List.of(t1, t2, t3, t4, t5, t6));
        }

        /**
         * Instance here offers group for one to six fields and for nine, so seven fields come only
         * through Products.P2.and and eight cannot be grouped at all. DataFixerUpper's Instance
         * has group for every count from one to sixteen.
         */
        public <T1, T2, T3, T4, T5, T6, T7, T8, T9> Products.P9<Mu<O>, T1, T2, T3, T4, T5, T6, T7, T8, T9> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3,
                RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6, RecordCodecBuilder<O, T7> t7, RecordCodecBuilder<O, T8> t8, RecordCodecBuilder<O, T9> t9) {
            return new Products.P9<>(List.of(t1, t2, t3, t4, t5, t6, t7, t8, t9));
        }

        /** Used by Products' apply: the parts' fields in order, built into an R from the parts' values. */
        @SuppressWarnings("unchecked")
        public <R> RecordCodecBuilder<O, R> combine(List<RecordCodecBuilder<?, ?>> parts, Function<Object[], R> build) {
            List<Field<O, ?>> fields = new ArrayList<>();
            for (RecordCodecBuilder<?, ?> part : parts) fields.addAll(((RecordCodecBuilder<O, ?>) part).fields);
            return new RecordCodecBuilder<>(fields, values -> {
                Object[] args = new Object[parts.size()];
                int at = 0;
                for (int i = 0; i < args.length; i++) {
                    RecordCodecBuilder<?, ?> part = parts.get(i);
                    args[i] = part.build.apply(Arrays.copyOfRange(values, at, at + part.fields.size()));
                    at += part.fields.size();
                }
                return build.apply(args);
            });
        }
    }
}
