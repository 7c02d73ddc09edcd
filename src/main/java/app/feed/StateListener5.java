package app.feed;

/**
 * Listener with a start callback and a stop callback.
 */
public interface StateListener5 {
    void onStart();

    void onStop();
}
