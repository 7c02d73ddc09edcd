package app.feed;

/**
 * Marker type of listeners that declare no callbacks of their own.
 */
public interface ListenerBase {
}
