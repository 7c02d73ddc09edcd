package app.feed;

import android.content.DialogInterface;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {

    /**
     * Stateless singleton that marks the consent state shown whenever an attached dialog appears.
     */
    public static final DialogShowListener2 INSTANCE = new DialogShowListener2();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ConsentStateNotifier.setShown(true);
    }
}
