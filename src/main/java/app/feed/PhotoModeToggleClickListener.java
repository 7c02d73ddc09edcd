/*
 * Click handler that switches a CaptureModeController into photo mode.
 */
package app.feed;

import android.view.View;

public final class PhotoModeToggleClickListener
        extends SingleClickListener {
    public CaptureModeController controller;

    @Override
    public final void onSingleClick(View view) {
        // Acts only when no selection is pending, photo mode is off and saving is not blocked.
        // Setting isSelectionPending first keeps a repeat click from acting while the flag stays
        // set.
        if ((!controller.isSelectionPending) &&
                (!controller.isPhotoModeEnabled()) &&
                (!controller.checkSaveBlocked())) {
            controller.isSelectionPending = true;
            MusicEditEventTracker.reportClickSwitchButton(controller.getEditContext(), "photo");
            controller.updateEditPreviewMode(true);
            controller.setModeSelected(true);
        }
    }

    public PhotoModeToggleClickListener(CaptureModeController controller) {
        this.controller = controller;
    }
}
