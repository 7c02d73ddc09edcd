/*
 * Callback contract for tracker id, enabled-state and flag changes.
 */
package app.feed;

public interface AppLogStateListener {

    void onIdsChanged(String deviceId, String installId);

    void onStateChanged(boolean enabled);

    void onFlagsChanged(boolean enabled, boolean paused);
}
