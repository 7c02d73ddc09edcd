package app.feed;

import android.app.Application;

import androidx.lifecycle.Observer;

/**
 * Registered once by ActivityTrackerObserversInitTask on ActivityTracker.applicationObservers: when the application is
 * set up, the launch is a cold boot. It marks the cold launch as pending (so the first coming to
 * the foreground is not taken for a hot boot) and runs LaunchStateManager's cold boot step.
 */
public final class ApplicationObserver implements Observer<Application> {
    public static final ApplicationObserver INSTANCE = new ApplicationObserver();

    private ApplicationObserver() {
    }

    @Override
    public void onChanged(Application application) {
        if (application == null) {
            return;
        }
        LaunchStateManager.coldLaunchPending = true;
        LaunchStateManager.onLaunchType(BootType.COLD_BOOT);
    }
}
