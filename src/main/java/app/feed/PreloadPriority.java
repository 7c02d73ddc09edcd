package app.feed;

/** How soon a preload should run. */
public enum PreloadPriority {
    HIGH,
    MEDIUM
}
