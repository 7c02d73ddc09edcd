package app.feed;

import androidx.lifecycle.Observer;

/**
 * Registered once by ActivityTrackerObserversInitTask on ActivityTracker.foregroundObservers (true when the app comes
 * to the foreground): the first foreground after a cold launch only clears the pending cold
 * launch; every later one is a hot boot for LaunchStateManager.
 */
public final class ForegroundObserver implements Observer<Boolean> {
    public static final ForegroundObserver INSTANCE = new ForegroundObserver();

    private ForegroundObserver() {
    }

    @Override
    public void onChanged(Boolean foreground) {
        if (foreground == null || !foreground) {
            return;
        }
        if (LaunchStateManager.coldLaunchPending) {
            LaunchStateManager.coldLaunchPending = false;
            return;
        }
        LaunchStateManager.onLaunchType(BootType.HOT_BOOT);
    }
}
