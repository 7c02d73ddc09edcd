package app.feed;

/**
 * Told of each event of a counter or tracker: its type, the action and its parameters.
 */
public interface EventObserver<T> {
    void onEvent(Enum type, Enum action, EventParams params);
}
