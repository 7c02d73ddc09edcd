/*
 * When a dialog is dismissed by any means, asks the publish fragment to refresh its video
 * permission state.
 */
package app.feed;

import android.content.DialogInterface;

public final class VideoPermissionRecheckDismissListener implements DialogInterface.OnDismissListener {
    public PublishLogicFragment callback;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.callback.refreshVideoPermission();
    }

    public VideoPermissionRecheckDismissListener(PublishLogicFragment fragment) {
        this.callback = fragment;
    }
}
