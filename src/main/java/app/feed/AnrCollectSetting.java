package app.feed;

/**
 * The lite_fix_collect_callbacks_anr experiment, which turns on the fix for the ANR in collecting
 * component callbacks.
 */
public final class AnrCollectSetting {
    private AnrCollectSetting() {
    }

    public static boolean hasPositiveLimit() {
        return ABTestManager.getInt(true, "lite_fix_collect_callbacks_anr", 0) > 0;
    }
}
