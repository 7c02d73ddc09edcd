package app.feed;

import android.content.DialogInterface;

/** Passes the friends intro sheet's dismissal on to the listener its builder holds, if any. */
public final class IntroSheetDismissListener implements DialogInterface.OnDismissListener {
    public final FriendsIntroBuilder builder;

    public IntroSheetDismissListener(FriendsIntroBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        DialogInterface.OnDismissListener listener = this.builder.dismissListener;
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}
