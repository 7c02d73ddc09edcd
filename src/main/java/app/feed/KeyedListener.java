package app.feed;

/**
 * A listener that KeyedListenerRegistry keeps under the key of its descriptor.
 */
public interface KeyedListener {
    ListenerDescriptor getDescriptor();
}
