package com.ss.android.ugc.aweme.profile.qrcode.scan;

import app.feed.CaptureController;
import app.feed.TorchCallback;

public final class TorchStateListener implements TorchCallback {
    public final CaptureController scanHandler;

    public TorchStateListener(CaptureController captureController) {
        this.scanHandler = captureController;
    }

    @Override
    public final void onTorchChanged(boolean enabled) {
        // The button's selected state follows the torch state the camera reports, not the click.
        this.scanHandler.flashButton.setSelected(enabled);
    }
}
