package app.feed;

import android.app.Activity;

import com.google.android.play.core.a.a_2;

/**
 * Starts Google Play's own in-app update flow on an activity when Play reports an update.
 */
public final class PlayUpdateLauncher {
    /** Play's update availability value for "an update is available". */
    public static final int UPDATE_AVAILABLE = 2;

    /**
     * Asks Play for the update info and starts the flow on activity when an update is available.
     * Without immediate, the flow starts only when Play allows the flexible (background) update.
     * Failures leave the app as it is.
     */
    public static void launch(Activity activity, boolean immediate) {
        com.google.android.play.core.a.b manager;
        try {
            manager = com.google.android.play.core.a.c.L(activity.getApplicationContext());
        } catch (Throwable t) {
            KotlinResultErrorReporter.report(t);
            return;
        }
        if (manager == null) {
            return;
        }
        manager.LB().addOnSuccessListener((a_2 info) -> {
            if (info == null || info.L != UPDATE_AVAILABLE || (!immediate && !info.L())) {
                return;
            }
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            manager.L(info, activity);
        });
    }

    /** Whether the Play update flow is switched on (switch strategy 1 or 3, as GooglePlayUpdateTask checks). */
    public static boolean isEnabled() {
        int strategy = InAppUpdateSwitchSettings.getSwitchStrategy();
        return strategy == 1 || strategy == 3;
    }

    private PlayUpdateLauncher() {
    }
}
