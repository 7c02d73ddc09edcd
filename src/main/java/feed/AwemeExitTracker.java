package feed;

import android.os.SystemClock;

/** Ends the on-screen stretch AwemeVisibilityTracker started, keeping how long it lasted. */
public final class AwemeExitTracker {
    public static String lastExitAid;
    public static long lastVisibleMillis;

    private AwemeExitTracker() {
    }

    /** An exit of an item that is not the tracked one only records its id. */
    public static void onExit(String aid) {
        lastExitAid = aid;
        if (aid.equals(AwemeVisibilityTracker.visibleKey)) {
            lastVisibleMillis = SystemClock.elapsedRealtime() - AwemeVisibilityTracker.visibleSince;
            AwemeVisibilityTracker.visibleKey = null;
        }
    }
}
