package app.feed;

import android.app.Activity;

/**
 * Applies an activity's transition type (TransitionConfig, or the "activity_translation_type"
 * intent extra). -1 means no type is given and leaves the activity as it is; 0 means no transition
 * animation. Other types have no animation known to this build, so they leave it as it is too.
 */
public final class ActivityTransitions {
    private ActivityTransitions() {
    }

    public static void apply(Activity activity, int type, boolean configChanged) {
        if (activity == null || type < 0) {
            return;
        }
        if (type == 0) {
            activity.overridePendingTransition(0, 0);
        }
    }
}
