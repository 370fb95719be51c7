// Stand-in for Architectury API's Event: listeners, and an invoker that calls them.
package dev.architectury.event;

public interface Event<T> {
    T invoker();

    void register(T listener);
}
