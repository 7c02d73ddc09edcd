package app.feed;

/**
 * Told when the player's host starts and stops.
 */
public interface LifecycleDelegate {
    void onStart();

    void onStop();
}
