package app.feed;

/**
 * How urgently something is loaded.
 */
public enum LoadPriority {
    LOW,
    HIGH
}
