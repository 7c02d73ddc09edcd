package app.feed;

import android.text.TextUtils;

/**
 * Whether a touch point is named, so its events can be reported.
 */
public final class TouchPointChecker {
    public static boolean isValid(String touchPointName) {
        return !TextUtils.isEmpty(touchPointName);
    }
}
