package app.feed;

import android.app.Activity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONObject;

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
    /**
     * Whether the first activity of this run was created from saved state (the system had ended
     * the process and the user came back), a warm start; false for a cold start. Set with the
     * cold-start event.
     */
    public static boolean isWarmStart;

    /**
     * Keys of an "activity_trace" object naming the activity that went through each lifecycle call
     * last, by the kinds of kindNames (2 is the activity resumed last).
     */
    public static final String[] traceKeys = {"last_create_activity", "last_start_activity",
            "last_resume_activity", "last_pause_activity", "last_stop_activity", "last_destroy_activity"};

    /**
     * Names of the lifecycle calls an activity log line records, by kind: the focus codes
     * ActivityLifecycleTracker passes (0 create, 1 start, 2 resume, 3 pause, 4 stop, 5 destroy).
     * EntryLogLine prints name.kind@type.
     */
    public static final String[] kindNames = {"onCreate", "onStart", "onResume", "onPause", "onStop", "onDestroy"};

    public final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();
    public String resumedName;
    public String pausedName;
    public long resumedTime;
    public int resumedCount;
    public boolean resumed;

    /** How many lifecycle lines are kept; older ones are dropped first. */
    public static final int MAX_LIFECYCLE_LINES = 20;

    /**
     * The last lifecycle calls of the app's activities, oldest first, as EntryLogLine prints
     * them: the activity's class, the call and the activity's identity hash.
     */
    public final LinkedList<EntryLogLine> lifecycleLines = new LinkedList<>();

    /** When set, names the resumed and paused activity in place of its class name. */
    public NameResolver nameResolver;

    /** Gives the name recorded for the activity now resumed or paused. */
    public interface NameResolver {
        String resolve();
    }

    /** Records one lifecycle call (a kind of kindNames) of the activity, now. */
    public final void notifyAppFocusChange(int kind, Activity activity) {
        long now = System.currentTimeMillis();
        EntryLogLine line = new EntryLogLine();
        line.entry = new LogEntry(activity.getClass().getName(), now, System.identityHashCode(activity));
        line.kind = kind;
        line.timestamp = now;
        synchronized (this.lifecycleLines) {
            this.lifecycleLines.add(line);
            if (this.lifecycleLines.size() > MAX_LIFECYCLE_LINES) {
                this.lifecycleLines.removeFirst();
            }
        }
    }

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

    /**
     * Plain stand-in for the crash SDK's activity record of a past run (AnrSummary reads it from
     * that run's monitor directory): the file is written by the SDK's own dumper, which is not
     * here, so nothing is added to json.
     */
    public static void collect(JSONObject json, File dir) {
    }

    /** The crash summary's call for what collect does for an ANR; like collect, adds nothing here. */
    public static void load(JSONObject crashJson, File directory) {
        collect(crashJson, directory);
    }
}
