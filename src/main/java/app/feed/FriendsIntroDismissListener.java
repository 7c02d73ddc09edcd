/*
 * On dismiss, passes the event to the owner's dismissListener if one is set, then clears the
 * owner's contentView. A null dialog returns early, so neither step runs.
 */
package app.feed;

import android.content.DialogInterface;

public final class FriendsIntroDismissListener implements DialogInterface.OnDismissListener {
    public FriendsIntroDismissListener(FriendsIntroBuilder owner) {
        this.owner = owner;
    }
    public FriendsIntroBuilder owner;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (dialog == null) {
            return;
        }
        DialogInterface.OnDismissListener dismissListener = this.owner.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        // This is cleared only after the listener has run, so that listener can still read
        // contentView.
        this.owner.contentView = null;
    }
}
