package app.feed;

/** Callback the engine is given for its events. */
public interface VideoEngineCallback {
}
