package app.feed;

/**
 * Told of the page's scene events by name (PageEventDispatcher: scene create, destroy and move-to,
 * run as ZeroArgTask kinds 6 to 8).
 */
public interface SceneStateListener {
    void onResume(String scene);

    void onPause(String scene);

    void onStop(String scene);
}
