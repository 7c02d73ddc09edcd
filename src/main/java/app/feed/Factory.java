package app.feed;

/**
 * Handle to the shared feed video manager's factory. Callers make one and drop it before reading
 * VideoFeedHolder.manager; it holds nothing itself.
 */
public final class Factory {
}
