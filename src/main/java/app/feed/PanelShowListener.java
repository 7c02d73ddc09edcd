/*
 * Forwards the dialog's show callback to the fragment's sendShowEvent, so the show event is sent
 * once the dialog is displayed.
 */
package app.feed;

import android.content.DialogInterface;

public final class PanelShowListener implements DialogInterface.OnShowListener {

    public HalfDialogFragment fragment;

    @Override
    public final void onShow(DialogInterface dialogInterface) {

        this.fragment.sendShowEvent();

    }

    public PanelShowListener(HalfDialogFragment fragment) {
        this.fragment = fragment;

    }
}
