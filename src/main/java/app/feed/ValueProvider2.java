package app.feed;

/**
 * Supplies a value each time it is asked. ServiceConfig3 exposes its providers through this.
 */
public interface ValueProvider2<T> {
    T get();
}
