/*
 * Dialog click listener that clears the fragment's deleteDialog reference, so the fragment no
 * longer holds that dialog after a button is pressed.
 */
package app.feed;

import android.content.DialogInterface;

public final class DraftDialogDismissListener implements DialogInterface.OnClickListener {
    public DraftListFragment fragment;

    public DraftDialogDismissListener(DraftListFragment draftListFragment) {
        this.fragment = draftListFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.deleteDialog = null;
    }
}
