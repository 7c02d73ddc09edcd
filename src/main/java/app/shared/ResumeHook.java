package app.shared;

import android.app.Activity;

import app.feed.ActivityStateHolder;

/**
 * Run as the home activity resumes: makes sure the activity's state holder exists.
 */
public final class ResumeHook {
    private ResumeHook() {
    }

    public static ActivityStateHolder get(Activity activity) {
        return ActivityStateHolder.of(activity);
    }
}
