/*
 * Permission callback for a publish: a grant posts ARunnableS2S0100000_1, built with this callback
 * and 77, to the main looper, and a denial finishes the activity and then resets the creation
 * defaults.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

/**
 * 权限回调，处理权限的授予和拒绝结果。
 */
public final class PublishTaskCallback implements PermissionCallback {

    public final DraftEditor fragment;
    public final PublishContext publishContext;

    public PublishTaskCallback(DraftEditor fragment, PublishContext w) {
        this.fragment = fragment;
        this.publishContext = w;
    }

    @Override
    public final void onGranted() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // post always runs the runnable later, after the current main-thread message, even when
        // onGranted is already on the main thread.
        mainHandler.post(new ARunnableS2S0100000_1(this, 77));
    }

    @Override
    public final void onDenied(String[] deniedPermissions) {
        fragment.finishActivity();
        EditorViewModel.resetCreationDefaults();
    }
}
