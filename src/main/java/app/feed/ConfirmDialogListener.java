/*
 * Handles the buttons of a profile confirmation dialog. Button 0 calls updateFollow(false, ...) on
 * the fragment's view model, and button 1 only dismisses the dialog.
 */
package app.feed;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public OthersProfileFragment viewModel;

    public ConfirmDialogListener(OthersProfileFragment othersProfileFragment) {
        this.viewModel = othersProfileFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any index other than 0 or 1 is ignored.
        if (i != 0) {
            if (i == 1) {
                dialogInterface.dismiss();
            }
            return;
        }
        OthersProfileViewModel profileViewModel = this.viewModel.viewModel;
        if (profileViewModel != null) {
            EnterParams enterParams = this.viewModel.enterParams;
            // Counts as not suggested when the fragment has no enter params.
            boolean z = enterParams != null && enterParams.suggested;
            profileViewModel.updateFollow(false, z);
        }
    }
}
