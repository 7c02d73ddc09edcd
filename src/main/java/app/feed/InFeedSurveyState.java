/*
 * Process-wide static flags and the key-value store for the in-feed survey. markShown saves the
 * show time under "last_survey_show_time", which LastShowTimeCheck reads back. It also detaches
 * presenterTarget from AwemeShowDispatcher.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class InFeedSurveyState {
    public static SurveyCallback callbackHolder = null;
    public static boolean isShowing = false;
    public static final Keva keva = KevaImpl.getRepo("in_feed_survey", 0);
    public static volatile long lastShowTime = -1;
    public static boolean pendingDismiss = false;
    public static boolean pendingShow = false;
    public static AwemeBindListener presenterTarget = null;
    /** Set once the survey listener has been registered in this process. */
    public static boolean started;

    public static void clearPendingDismiss() {
        if (pendingDismiss) {
            pendingDismiss = false;
        }
    }

    public static void markShown() {
        // The saved time is the current time plus TimeOffset.timestamp, the same sum
        // LastShowTimeCheck compares against.
        keva.storeLong("last_survey_show_time", System.currentTimeMillis() + TimeOffset.timestamp);
        isShowing = false;
        AwemeShowDispatcher.removeListener(presenterTarget);
    }
}
