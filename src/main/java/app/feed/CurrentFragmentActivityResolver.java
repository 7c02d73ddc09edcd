package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;

import com.bytedance.ies.ugc.appcontext.ActivityStack;

public final class CurrentFragmentActivityResolver {
    /**
     * Prefers the tracked current activity and falls back to the top of the activity stack.
     * Returns null when neither is a FragmentActivity.
     */
    public static FragmentActivity resolve(){
        Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
        FragmentActivity activity = currentActivity instanceof FragmentActivity ? (FragmentActivity) currentActivity : null;
        if(activity == null){
            Activity topActivity = ActivityStack.getTopActivity();
            activity = topActivity instanceof FragmentActivity ? (FragmentActivity) topActivity : null;
        }
        return activity;
    }
}
