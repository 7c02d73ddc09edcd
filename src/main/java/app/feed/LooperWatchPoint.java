package app.feed;

/**
 * The main-looper phases that can be watched: measuring and drawing.
 */
public enum LooperWatchPoint {
    WATCH_ON_MEASURE,
    WATCH_ON_DRAW
}
