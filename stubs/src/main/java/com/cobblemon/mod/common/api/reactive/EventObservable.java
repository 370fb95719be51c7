// Stand-in for Cobblemon's EventObservable: subscribers that each event emitted is handed to, in order.
package com.cobblemon.mod.common.api.reactive;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventObservable<T> {
    private final List<Consumer<T>> subscribers = new ArrayList<>();

    public void subscribe(Consumer<T> handler) {
        subscribers.add(handler);
    }

    public void emit(T event) {
        subscribers.forEach(subscriber -> subscriber.accept(event));
    }
}
