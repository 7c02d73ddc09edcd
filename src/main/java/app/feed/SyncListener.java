/*
 * Declares onStart and onStop callbacks with no return value.
 */
package app.feed;

public interface SyncListener {
    void onStart();
    void onStop();
}
