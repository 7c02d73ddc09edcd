package app.feed;

/**
 * Describes a KeyedListener; key is what ListenerRegistry8 registers it under.
 */
public final class ListenerDescriptor {
    public String key;
}
