package app.feed;

/**
 * Watches the answers of a bridge call before they reach its channel: TrackedJsbCallback hands
 * each result event here with its code (1 for a success). Which tracker is used depends on the
 * call (XRequestMethod picks one by the call's action).
 */
public interface JsbEventTracker {
    void track(JsEvent event, int code);
}
