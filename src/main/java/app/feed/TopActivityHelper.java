package app.feed;

import android.app.Activity;

import com.bytedance.ies.ugc.appcontext.ActivityStack;

public final class TopActivityHelper {
    /**
     * Returns null when there is no top activity or it is not a HostActivity.
     */
    public static HostActivity getTopPage() {
        Activity topActivity = ActivityStack.getTopActivity();
        if (!(topActivity instanceof HostActivity)) {
            topActivity = null;
        }
        return (HostActivity) topActivity;
    }
}
