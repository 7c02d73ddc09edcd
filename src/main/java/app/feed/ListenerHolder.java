package app.feed;

/**
 * Base of the listener registries that hand values of type T to their listeners.
 */
public class ListenerHolder<T> {
}
