package app.feed;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Stateless singleton paired with ConsentShownListener; clears the shown state on any dismiss.
     */
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ConsentStateNotifier.setShown(false);
    }
}
