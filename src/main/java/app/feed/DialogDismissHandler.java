/*
 * Shared dismiss listener that calls DismissLongPressDialog.dismiss() whenever a dialog it is
 * attached to closes, whichever dialog fired.
 */
package app.feed;

import android.content.DialogInterface;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    public static final DialogDismissHandler INSTANCE = new DialogDismissHandler();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DismissLongPressDialog.dismiss();
    }
}
