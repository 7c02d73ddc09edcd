package app.feed;

import android.app.Activity;

import com.bytedance.ies.ugc.appcontext.ActivityStack;

public final class ActivityResolver3 {
    /**
     * Prefers the tracked current activity and falls back to the top of the activity stack.
     * Returns null when neither is a HostActivity.
     */
    public static HostActivity resolve(){
        Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
        HostActivity activity = currentActivity instanceof HostActivity ? (HostActivity) currentActivity : null;
        if(activity == null){
            Activity topActivity = ActivityStack.getTopActivity();
            activity = topActivity instanceof HostActivity ? (HostActivity) topActivity : null;
        }
        return activity;
    }
}
