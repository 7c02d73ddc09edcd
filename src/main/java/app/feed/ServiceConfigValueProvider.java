package app.feed;

/**
 * Supplies a value each time it is asked. NetworkServiceConfig exposes its providers through this.
 */
public interface ServiceConfigValueProvider<T> {
    T get();
}
