package app.feed;

/**
 * Describes a KeyedListener; key is what KeyedListenerRegistry registers it under.
 */
public final class ListenerDescriptor {
    public String key;
}
