package app.feed;

/**
 * How a lazy value guards its first computation: SYNCHRONIZED under a lock, NONE without one.
 */
public enum LazyMode {
    SYNCHRONIZED,
    NONE
}
