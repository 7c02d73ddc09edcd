/*
 * Reports the canonical class name of the activity that ActivityTracker currently holds, for use
 * as a page label.
 */
package app.feed;

import android.app.Activity;

public final class CurrentPageName {

    public static String getCurrentPageName() {
        try {
            Activity curActivity = ActivityTracker.INSTANCE.getCurrentActivity();
            if (curActivity != null) {
                Class<?> curClass = curActivity.getClass();
                if (curClass != null) {
                    String clazzName = curClass.getCanonicalName();
                    if (clazzName != null) {
                        return clazzName;
                    }
                }
            }
        } catch (Exception unused) {
        }
        // Reached when there is no current activity, when the class has no canonical name
        // (anonymous or local classes), or when any lookup throws.
        return "unknown";
    }
}
