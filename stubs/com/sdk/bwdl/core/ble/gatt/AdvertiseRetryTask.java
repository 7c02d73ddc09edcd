// Stand-in for the outside Bluetooth/Wi-Fi link SDK: the delayed retry of a failed LE advertising
// start. The SDK's advertiser is not part of this build, so the retry does not start advertising
// again; the peripheral stays as the failure left it.
package com.sdk.bwdl.core.ble.gatt;

import app.feed.AdvertiseRetryCallback;

public final class AdvertiseRetryTask implements Runnable {
    public final AdvertiseRetryCallback callback;

    public AdvertiseRetryTask(AdvertiseRetryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
