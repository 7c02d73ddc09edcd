/*
 * Callback with a single no-argument method, onUpdate, for listeners to implement.
 */
package app.feed;

public interface AppBackgroundEnterListener {
    void onUpdate();
}
