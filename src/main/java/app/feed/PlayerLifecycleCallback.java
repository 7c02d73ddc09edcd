/*
 * Callback with one hook called on start and one called on stop.
 */
package app.feed;

public interface PlayerLifecycleCallback {
    void onStart();
    void onStop();
}
