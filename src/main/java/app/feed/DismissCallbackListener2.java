package app.feed;

import android.content.DialogInterface;

/**
 * Re-checks video permission on the fragment however the dialog is closed, whether by button, back
 * press or cancel.
 */
public final class DismissCallbackListener2 implements DialogInterface.OnDismissListener {
    public PublishLogicFragment callback;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.callback.refreshVideoPermission();
    }

    public DismissCallbackListener2(PublishLogicFragment fragment) {
        this.callback = fragment;
    }
}
