package app.feed;

/**
 * A value computed on first use (see SafeLazy).
 */
public interface SafeLazyValue<T> {
    T getValue();
}
