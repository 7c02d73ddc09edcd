/*
 * Connects a scan handler to a sensor callback and toggles the handler's flash button visibility
 * from the flags it reports.
 */
package com.ss.android.ugc.aweme.profile.qrcode.scan;

import android.view.View;

import app.feed.BaseScanHandler;
import app.feed.SensorCallback;

public final class SensorStateListener implements SensorCallback {
    public final BaseScanHandler scanHandler;

    public SensorStateListener(BaseScanHandler captureController) {
        this.scanHandler = captureController;
    }

    // Shows the flash button when requested and hides it once neither flag is set.
    @Override
    public final void onSensorChanged(boolean active, boolean lowLight, float level) {
        BaseScanHandler captureController = this.scanHandler;
        // lowLight shows the button; with lowLight false and active true the visibility is left
        // alone; only with both false is it hidden, using INVISIBLE so its layout space is kept.
        if (lowLight) {
            if (captureController.flashButton.getVisibility() != View.VISIBLE) {
                captureController.flashButton.setVisibility(View.VISIBLE);
            }
        } else if (!active && captureController.flashButton.getVisibility() == View.VISIBLE) {
            captureController.flashButton.setVisibility(View.INVISIBLE);
        }
    }
}
