package app.feed;

/**
 * The key under which a bridge scope keeps its event handler; an implementation is registered
 * with the scope by this class.
 */
public interface EventTypeKey {
}
