package app.feed;

import android.content.DialogInterface;

public final class DialogDismissListener4 implements DialogInterface.OnDismissListener {
    public static final DialogDismissListener4 INSTANCE = new DialogDismissListener4();

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Clears the shared reference so the dismissed dialog is no longer held.
        DialogHolder.dialog = null;
    }
}
