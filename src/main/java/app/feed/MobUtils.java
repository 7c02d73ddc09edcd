package app.feed;

import com.ss.android.ugc.aweme.common.MobClick;

/**
 * Logs a click event by name and label through AppLogEventTracker.
 */
public final class MobUtils {
    private MobUtils() {
    }

    public static void onEvent(String event, String label) {
        MobClick click = MobClick.obtain();
        click.eventName = event;
        click.labelName = label;
        AppLogEventTracker.onEvent(click);
    }
}
