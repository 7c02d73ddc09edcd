package app.feed;

/** Marks a preload item the caller loads itself; the engine's list preload skips such items. */
public interface CustomPreloadItem {
}
