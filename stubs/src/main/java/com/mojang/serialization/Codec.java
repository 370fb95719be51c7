// Stand-in for DataFixerUpper's Codec (com.mojang:datafixerupper): encodes values to, and decodes them from, any DynamicOps format.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String input) {
            return DataResult.success(ops.createString(input));
        }

        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }
    };

    Codec<Integer> INT = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Integer input) {
            return DataResult.success(ops.createNumeric(input));
        }

        public <T> DataResult<Integer> parse(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::intValue);
        }
    };

    Codec<Float> FLOAT = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Float input) {
            return DataResult.success(ops.createNumeric(input));
        }

        public <T> DataResult<Float> parse(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::floatValue);
        }
    };

    Codec<Boolean> BOOL = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Boolean input) {
            return DataResult.success(ops.createBoolean(input));
        }

        public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T input) {
            return ops.getBooleanValue(input);
        }
    };

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    default <T> DataResult<A> parse(Dynamic<T> input) {
        return parse(input.getOps(), input.getValue());
    }

    /** A codec whose every way may fail: `to` turns a decoded A into S, `from` turns an S back into an A to encode. */
    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> codec = this;
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) {
                return from.apply(input).flatMap(value -> codec.encodeStart(ops, value));
            }

            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return codec.parse(ops, input).flatMap(to);
            }
        };
    }

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> input) {
                List<T> values = new ArrayList<>();
                for (A item : input) {
                    DataResult<T> value = element.encodeStart(ops, item);
                    if (value instanceof DataResult.Error<T> e) return DataResult.error(e::message);
                    values.add(value.getOrThrow());
                }
                return DataResult.success(ops.createList(values));
            }

            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                return ops.getList(input).flatMap(items -> {
                    List<A> values = new ArrayList<>();
                    for (T item : items) {
                        DataResult<A> value = element.parse(ops, item);
                        // Decoding stops at the first element that fails and keeps no partial
                        // list. DataFixerUpper's list codec goes on through the remaining elements
                        // and keeps the ones that decoded as a partial result.
                        if (value instanceof DataResult.Error<A> e) return DataResult.error(() -> "Failed to decode list element " + item + ": " + e.message());
                        values.add(value.getOrThrow());
                    }
                    return DataResult.success(List.copyOf(values));
                });
            }
        };
    }

    /** This codec as the value under `name` of a map. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                return value == null ? DataResult.error(() -> "No key " + name + " in " + input) : codec.parse(ops, value);
            }

            public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> prefix) {
                return codec.encodeStart(ops, input).map(value -> {
                    prefix.put(name, value);
                    return prefix;
                });
            }
        };
    }

    /**
     * A map holding `typeKey` (this codec's value, e.g. a registry id) beside the fields of the codec that
     * value selects. `type` gives a value's type, `codec` the map codec of a type.
     */
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        Codec<A> typeCodec = this;
        return new MapCodec<E>() {
            public <T> DataResult<E> decode(DynamicOps<T> ops, Map<String, T> input) {
                T typeValue = input.get(typeKey);
                if (typeValue == null) return DataResult.error(() -> "No key " + typeKey + " in " + input);
                return typeCodec.parse(ops, typeValue).flatMap(kind -> codec.apply(kind).decode(ops, input));
            }

            @SuppressWarnings("unchecked")
            public <T> DataResult<Map<String, T>> encode(E input, DynamicOps<T> ops, Map<String, T> prefix) {
                A kind = type.apply(input);
                return typeCodec.encodeStart(ops, kind).flatMap(typeValue -> {
                    prefix.put(typeKey, typeValue);
                    return ((MapCodec<E>) codec.apply(kind)).encode(input, ops, prefix);
                });
            }
        }.codec();
    }

    /** A codec that may refer to itself: `wrapped` gets this codec and returns the real one, built on first use; name is only a label. */
    static <A> Codec<A> recursive(String name, Function<Codec<A>, Codec<A>> wrapped) {
        return new Codec<>() {
            private Codec<A> codec;

            private Codec<A> codec() {
                if (codec == null) codec = wrapped.apply(this);
                return codec;
            }

            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
                return codec().encodeStart(ops, input);
            }

            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return codec().parse(ops, input);
            }
        };
    }
}
