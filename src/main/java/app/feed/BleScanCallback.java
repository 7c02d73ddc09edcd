/*
 * Receives BLE scan results and scan failures for a GattCentral. Results pass a series of filters
 * before use. A failed scan can post a retry task to the central's handler one second later, for
 * up to five counted failures stored on the central.
 */
package app.feed;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import com.sdk.bwdl.core.ble.gatt.ScanRetryTask;

public final class BleScanCallback extends ScanCallback {
    public GattCentral central;
    
    public BleScanCallback(GattCentral central) {
        this.central = central;
    }
    
    @Override
    public final void onScanResult(int callbackType, ScanResult scanResult) {
        // Results are dropped while the central has no listener, when the result is null, or when
        // the callback type is neither all-matches nor first-match, so match-lost reports never
        // get past this point.
        if (central.listener == null) {
            return;
        }
        if (scanResult == null) {
            return;
        }
        if (!(
                callbackType == ScanSettings.CALLBACK_TYPE_ALL_MATCHES
                || callbackType == ScanSettings.CALLBACK_TYPE_FIRST_MATCH
        )) {
            return;
        }

        scanResult.getDevice();
    }
    
    @Override
    public final void onScanFailed(int errorCode) {
        // Give up after five failures.
        if (central.scanFailures >= 5) {
            return;
        }
        // The failure is counted before the error code is checked, so errors that are not retried
        // still use up one of the five attempts.
        central.scanFailures += 1;
        
        // Only registration and internal errors are retried.
        if (errorCode != 2 && errorCode != 3) {
            return;
        }
        
        central.handler.postDelayed(new ScanRetryTask(this), 1000L);
    }
}
