package app.feed;

/**
 * Receives each value an emitter sends.
 */
public interface Listener2<T> {
    void accept(T value);
}
