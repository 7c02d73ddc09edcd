/*
 * Shared dismiss listener that clears the static DialogHolder.dialog whenever a dialog it is
 * attached to closes.
 */
package app.feed;

import android.content.DialogInterface;

public final class DialogHolderClearListener implements DialogInterface.OnDismissListener {
    public static final DialogHolderClearListener INSTANCE = new DialogHolderClearListener();

    @Override
    public final void onDismiss(DialogInterface dialog) {
        DialogHolder.dialog = null;
    }
}
