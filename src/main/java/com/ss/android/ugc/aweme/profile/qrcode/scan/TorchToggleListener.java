/*
 * Handles flash button clicks by asking the scan handler's camera manager to set the torch to the
 * opposite of the button's selected state.
 */
package com.ss.android.ugc.aweme.profile.qrcode.scan;

import app.feed.ScanCameraManager;
import app.feed.BaseScanHandler;

import android.view.View;

public final class TorchToggleListener implements View.OnClickListener {
    public final BaseScanHandler scanHandler;

    public TorchToggleListener(BaseScanHandler captureController) {
        this.scanHandler = captureController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseScanHandler captureController = this.scanHandler;
        ScanCameraManager cameraManager2 = captureController.cameraManager;
        if (cameraManager2 != null) {
            // The selected state, kept in step with the torch by TorchStateListener, is inverted
            // to toggle; without a camera manager the click does nothing.
            cameraManager2.setTorch(!captureController.flashButton.isSelected());
        }
    }
}
