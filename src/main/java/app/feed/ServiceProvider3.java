package app.feed;

/**
 * Supplies a cached service; a null result makes ServiceManager keep looking.
 */
public interface ServiceProvider3<T> {
    T get();
}
