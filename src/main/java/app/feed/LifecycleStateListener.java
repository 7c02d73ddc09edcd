/*
 * Callback interface with a start and a stop notification.
 */
package app.feed;

public interface LifecycleStateListener {

    void onStart();

    void onStop();
}
