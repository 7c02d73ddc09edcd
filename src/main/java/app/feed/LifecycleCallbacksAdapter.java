package app.feed;

import android.app.Activity;

/**
 * Turns activity lifecycle calls into app foreground/background calls on its callback: the first
 * started activity brings the app to the foreground, the last stopped one sends it to the
 * background.
 */
public final class LifecycleCallbacksAdapter extends ActivityLifecycleAdapter {
    public AppLifecycleCallback callback;
    private int startedCount;

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1 && callback != null) {
            callback.onForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount == 0) {
            return;
        }
        startedCount--;
        if (startedCount == 0 && callback != null) {
            callback.onBackground();
        }
    }
}
