// Stand-in for DataFixerUpper's Products (com.mojang:datafixerupper): the field groups RecordCodecBuilder.Instance.group gives, applied to a constructor.
package com.mojang.datafixers;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;
import com.mojang.datafixers.util.Function7;
import com.mojang.datafixers.util.Function9;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

/** Pn holds n fields (T1..Tn); F is the group's tag, RecordCodecBuilder.Mu of the record type. */
@SuppressWarnings("unchecked")
public final class Products {
    private Products() {}

    private static List<RecordCodecBuilder<?, ?>> concat(List<RecordCodecBuilder<?, ?>> first, List<RecordCodecBuilder<?, ?>> second) {
        List<RecordCodecBuilder<?, ?>> parts = new ArrayList<>(first);
        parts.addAll(second);
        return parts;
    }

    public record P1<F, T1>(List<RecordCodecBuilder<?, ?>> parts) {
        /**
         * apply here works only with RecordCodecBuilder.Instance and builds the record through its
         * combine method. DataFixerUpper's apply takes any Applicative and returns an App.
         */
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function<T1, R> function) {
            return instance.combine(parts, a -> function.apply((T1) a[0]));
        }
    }

    public record P2<F, T1, T2>(List<RecordCodecBuilder<?, ?>> parts) {
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, BiFunction<T1, T2, R> function) {
            return instance.combine(parts, a -> function.apply((T1) a[0], (T2) a[1]));
        }

        public <T3, T4, T5> P5<F, T1, T2, T3, T4, T5> and(P3<F, T3, T4, T5> other) {
            return new P5<>(concat(parts, other.parts));
        }

        public <T3, T4, T5, T6, T7> P7<F, T1, T2, T3, T4, T5, T6, T7> and(P5<F, T3, T4, T5, T6, T7> other) {
            return new P7<>(concat(parts, other.parts));
        }
    }

    public record P3<F, T1, T2, T3>(List<RecordCodecBuilder<?, ?>> parts) {
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function3<T1, T2, T3, R> function) {
            return instance.combine(parts, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2]));
        }
    }

    public record P4<F, T1, T2, T3, T4>(List<RecordCodecBuilder<?, ?>> parts) {
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function4<T1, T2, T3, T4, R> function) {
            return instance.combine(parts, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3]));
        }
    }

    public record P5<F, T1, T2, T3, T4, T5>(List<RecordCodecBuilder<?, ?>> parts) {
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function5<T1, T2, T3, T4, T5, R> function) {
            return instance.combine(parts, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4]));
        }
    }

    public record P6<F, T1, T2, T3, T4, T5, T6>(List<RecordCodecBuilder<?, ?>> parts) {
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function6<T1, T2, T3, T4, T5, T6, R> function) {
            return instance.combine(parts, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5]));
        }
    }

    public record P7<F, T1, T2, T3, T4, T5, T6, T7>(List<RecordCodecBuilder<?, ?>> parts) {
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function7<T1, T2, T3, T4, T5, T6, T7, R> function) {
            return instance.combine(parts, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5], (T7) a[6]));
        }
    }

    public record P9<F, T1, T2, T3, T4, T5, T6, T7, T8, T9>(List<RecordCodecBuilder<?, ?>> parts) {
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> function) {
            return instance.combine(parts, a -> function.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5], (T7) a[6], (T8) a[7], (T9) a[8]));
        }
    }
}
