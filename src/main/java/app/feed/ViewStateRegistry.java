package app.feed;

/**
 * Keeps the callbacks told about a view's state.
 */
public interface ViewStateRegistry {
    void addListener(ViewStateCallback callback);
}
