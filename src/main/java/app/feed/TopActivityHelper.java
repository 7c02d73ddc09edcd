package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;

import com.bytedance.ies.ugc.appcontext.ActivityStack;

public final class TopActivityHelper {
    /**
     * Returns null when there is no top activity or it is not a FragmentActivity.
     */
    public static FragmentActivity getTopPage() {
        Activity topActivity = ActivityStack.getTopActivity();
        if (!(topActivity instanceof FragmentActivity)) {
            topActivity = null;
        }
        return (FragmentActivity) topActivity;
    }
}
