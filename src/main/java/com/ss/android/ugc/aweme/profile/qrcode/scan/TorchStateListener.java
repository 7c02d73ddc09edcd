/*
 * Copies each torch state change onto the scan handler's flash button, which is selected while the
 * torch is on.
 */
package com.ss.android.ugc.aweme.profile.qrcode.scan;

import app.feed.BaseScanHandler;
import app.feed.TorchCallback;

public final class TorchStateListener implements TorchCallback {
    public final BaseScanHandler scanHandler;

    public TorchStateListener(BaseScanHandler captureController) {
        this.scanHandler = captureController;
    }

    @Override
    public final void onTorchChanged(boolean enabled) {
        this.scanHandler.flashButton.setSelected(enabled);
    }
}
