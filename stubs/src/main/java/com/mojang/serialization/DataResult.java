// Stand-in for DataFixerUpper's DataResult (com.mojang:datafixerupper): a decoded or encoded value, or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public sealed interface DataResult<R> {
    static <R> DataResult<R> success(R value) {
        return new Success<>(value);
    }

    static <R> DataResult<R> error(Supplier<String> message) {
        return new Error<>(message.get());
    }

    /** The value, or empty on error. */
    default Optional<R> result() {
        return this instanceof Success<R> s ? Optional.of(s.value()) : Optional.empty();
    }

    /** The value; on error, hands the message to onError and returns empty (this stand-in keeps no partial values). */
    default Optional<R> resultOrPartial(Consumer<String> onError) {
        if (this instanceof Error<R> e) onError.accept(e.message());
        return result();
    }

    /** The value; on error, throws IllegalStateException with the message. */
    default R getOrThrow() {
        if (this instanceof Error<R> e) throw new IllegalStateException(e.message());
        return ((Success<R>) this).value();
    }

    default <U> DataResult<U> map(Function<? super R, ? extends U> function) {
        return flatMap(value -> success(function.apply(value)));
    }

    @SuppressWarnings("unchecked")
    default <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<? extends U>> function) {
        return this instanceof Success<R> s ? (DataResult<U>) function.apply(s.value()) : new Error<>(((Error<R>) this).message());
    }

    default DataResult<R> ifSuccess(Consumer<? super R> action) {
        if (this instanceof Success<R> s) action.accept(s.value());
        return this;
    }

    default DataResult<R> ifError(Consumer<? super Error<R>> action) {
        if (this instanceof Error<R> e) action.accept(e);
        return this;
    }

    record Success<R>(R value) implements DataResult<R> {}

    record Error<R>(String message) implements DataResult<R> {}
}
