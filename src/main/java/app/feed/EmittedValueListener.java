package app.feed;

/**
 * Receives each value an emitter sends.
 */
public interface EmittedValueListener<T> {
    void accept(T value);
}
