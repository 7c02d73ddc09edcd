package app.feed;

import android.content.DialogInterface;

/** Reports the half dialog's show event once its dialog is on screen. */
public final class HalfDialogShowListener implements DialogInterface.OnShowListener {
    public final HalfDialogFragment fragment;

    public HalfDialogShowListener(HalfDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        fragment.sendShowEvent();
    }
}
