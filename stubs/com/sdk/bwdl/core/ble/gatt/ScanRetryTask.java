// Stand-in for the outside Bluetooth/Wi-Fi link SDK: the delayed retry of a failed LE scan start.
// The SDK's scanner is not part of this build, so the retry does not scan again; the central
// stays as the failure left it.
package com.sdk.bwdl.core.ble.gatt;

import app.feed.BleScanCallback;

public final class ScanRetryTask implements Runnable {
    public final BleScanCallback callback;

    public ScanRetryTask(BleScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
