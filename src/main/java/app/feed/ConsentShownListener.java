/*
 * Shared, stateless show listener: each time an attached dialog appears, it records in
 * ConsentStateNotifier that the prompt is shown.
 */
package app.feed;

import android.content.DialogInterface;

public final class ConsentShownListener implements DialogInterface.OnShowListener {

    public static final ConsentShownListener INSTANCE = new ConsentShownListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ConsentStateNotifier.setShown(true);
    }
}
