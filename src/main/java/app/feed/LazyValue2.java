package app.feed;

/**
 * A value computed on first use (see SafeLazy).
 */
public interface LazyValue2<T> {
    T getValue();
}
