package app.feed;

/**
 * A listener that ListenerRegistry8 keeps under the key of its descriptor.
 */
public interface KeyedListener {
    ListenerDescriptor getDescriptor();
}
