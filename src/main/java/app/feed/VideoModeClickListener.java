/*
 * Click handler that switches a CaptureModeController back into video mode.
 */
package app.feed;

import android.view.View;

public final class VideoModeClickListener
        extends SingleClickListener {
    public CaptureModeController controller;

    @Override
    public final void onSingleClick(View view) {
        // Acts only when no selection is pending, photo mode is on and saving is not blocked.
        // Setting isSelectionPending first keeps a repeat click from acting while the flag stays
        // set.
        if ((!controller.isSelectionPending) &&
                (controller.isPhotoModeEnabled()) &&
                (!controller.checkSaveBlocked())) {
            controller.isSelectionPending = true;
            MusicEditEventTracker.reportClickSwitchButton(controller.getEditContext(), "video");
            controller.updateEditPreviewMode(false);
            controller.setModeSelected(false);
        }
    }

    public VideoModeClickListener(CaptureModeController controller) {
        this.controller = controller;
    }
}
