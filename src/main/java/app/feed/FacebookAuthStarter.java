package app.feed;

import android.app.Activity;

public final class FacebookAuthStarter implements PopupShower {
    public static final FacebookAuthStarter INSTANCE = new FacebookAuthStarter();

    @Override
    public final void show(Activity activity, PopupContent content, PopupActions actions) {
        // The popup is posted to the main thread, so show() may be called from any thread.
        MainThreadExecutor3.runOnMainThread(new PushPublishAction(activity, content, actions, 1));
    }
}
