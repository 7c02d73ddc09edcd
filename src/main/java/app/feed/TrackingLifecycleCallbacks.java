package app.feed;

import android.app.Activity;

/**
 * Writes the file-backed play-session events to their files whenever an activity stops, off the
 * main thread, so events survive the app being killed in the background.
 */
public final class TrackingLifecycleCallbacks extends ActivityLifecycleAdapter {
    @Override
    public void onActivityStopped(Activity activity) {
        PlayerKitAppContext.executor().execute(() -> TrackingStore.getInstance().flush());
    }
}
