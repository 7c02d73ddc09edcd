package app.feed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Watches the app's activities for the crash reports, kept up to date by ActivityLifecycleTracker:
 * the activities created so far (held weakly), the activity resumed and paused last, how many are
 * resumed, whether the app is in the foreground, and how the app last came to the front
 * (eventType 1 cold start, 3 the same activity back from the background, 4 the same activity
 * recreated without saved state; eventTime when).
 */
public final class ActivityMonitor {
    private static volatile ActivityMonitor instance;

    /** True until the first activity resumes, so the cold start is reported once. */
    public static boolean coldStart = true;
    public static boolean hasSavedState;
    public static boolean inForeground;
    public static int eventType;
    public static long eventTime;

    public final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();
    public String resumedName;
    public String pausedName;
    public long resumedTime;
    public int resumedCount;
    public boolean resumed;

    /**
     * Lazily creates the single shared instance.
     */
    public static ActivityMonitor getInstance() {
        if (instance == null) {
            synchronized (ActivityMonitor.class) {
                if (instance == null) {
                    instance = new ActivityMonitor();
                }
            }
        }
        return instance;
    }
}
