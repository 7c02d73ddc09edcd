/*
 * Handles the result of a permission request made in the editor's publish flow. A grant posts
 * follow-up work to the main looper. A denial tells the fragment and records the denial with
 * PublishMonitor.
 */
package app.feed;

import lambda.ObjectRunnable;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

public final class EditorPublishStoragePermissionCallback
        implements PermissionCallback {
    public final EditorFragment fragment;
    public final PublishContext publishContext;

    @Override
    public final void onGranted() {
        // Posting, rather than running inline, makes the follow-up run on the main thread after
        // this callback returns, with this object, and through it the fragment and publish
        // context, as its input.
        new Handler(Looper.getMainLooper())
                .post(new ObjectRunnable(this, 103));
    }

    @Override
    public final void onDenied(String[] deniedPermissions) {
        fragment.handlePermissionDenied();
        PublishMonitor.onPermissionDenied();
    }

    public EditorPublishStoragePermissionCallback(EditorFragment fragment, PublishContext context) {
        this.fragment = fragment;
        publishContext = context;
    }
}
