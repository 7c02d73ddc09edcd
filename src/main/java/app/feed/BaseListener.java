package app.feed;

/**
 * Marks the listener interfaces of feed cards.
 */
public interface BaseListener {
}
