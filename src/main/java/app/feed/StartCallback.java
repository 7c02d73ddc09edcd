/*
 * Single no-argument onStart hook, returned by BottomTabHost.getStartListener.
 */
package app.feed;

public interface StartCallback {
    void onStart();
}
