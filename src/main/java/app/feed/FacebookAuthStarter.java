/*
 * PopupShower singleton that never shows the popup directly. It wraps activity, content and
 * actions in a PushPublishAction and hands that to MainThreadTaskUtils.runOnMainThread.
 */
package app.feed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class FacebookAuthStarter implements PopupShower {
    public static final FacebookAuthStarter INSTANCE = new FacebookAuthStarter();

    @Override
    public final void show(Activity activity, PermissionTextRes content, PopupActions actions) {
        MainThreadTaskUtils.runOnMainThread((Function0) new PushPublishAction(activity, content, actions, 1));
    }
}
