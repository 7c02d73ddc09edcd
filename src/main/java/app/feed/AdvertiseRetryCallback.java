/*
 * Handles the result of starting BLE advertising for a GattPeripheral. Each failure is counted on
 * the peripheral. Some failures then post a retry task to the peripheral's handler thread one
 * second later, and once five failures have been counted nothing more is done.
 */
package app.feed;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;

import com.sdk.bwdl.core.ble.gatt.AdvertiseRetryTask;

public final class AdvertiseRetryCallback extends AdvertiseCallback {

    public GattPeripheral peripheral;
    
    public AdvertiseRetryCallback(GattPeripheral peripheral) {
        this.peripheral = peripheral;
    }
    @Override
    public final void onStartSuccess(AdvertiseSettings settings) {
    }
    
    @Override
    public final void onStartFailure(int errorCode) {
        // The counter belongs to the peripheral, not to this callback, so every retry scheduled
        // from here adds to the same limit of five.
        if (peripheral.advertiseFailures >= 5) {
            return;
        }
        peripheral.advertiseFailures += 1;
        // Only an internal error or too many advertisers schedules a retry. Any other code still
        // uses up one of the five counted failures but schedules nothing.
        switch (errorCode) {
            case AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR:
            case AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS:
                peripheral.handler.postDelayed(new AdvertiseRetryTask(this), 1000L);
                break;
        }
    }
}
