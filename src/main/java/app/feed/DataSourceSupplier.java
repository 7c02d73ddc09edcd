package app.feed;

/**
 * Hands out a data source for an image request when asked, so the fetch starts only then.
 */
public interface DataSourceSupplier<T> {
    T get();
}
