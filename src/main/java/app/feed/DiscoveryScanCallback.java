/*
 * Receives scan callbacks from the BLE scanner and forwards them as messages to the engine's
 * main-looper handler, so the device list is handled on that one thread. Results go as message 1,
 * batches as 2, and failures as 3 with the error code.
 */
package app.feed;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;

import java.util.List;

public final class DiscoveryScanCallback extends ScanCallback {
    public DiscoveryEngine engine;

    public DiscoveryScanCallback(DiscoveryEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);

        for (ScanResult result : results) {
            // On API 31 and above, reading device names needs BLUETOOTH_CONNECT. Without it the
            // whole batch is dropped and no message is posted.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {

                int permissionAdmin = ContextCompatUtils.checkPermission(engine.context, Manifest.permission.BLUETOOTH_CONNECT);

                if (permissionAdmin != PackageManager.PERMISSION_GRANTED) {
                    LogFormat.formatLog(engine.tag, "onBatchScanResults BLUETOOTH_CONNECT failed: ");
                    return;
                }
            }

            LogFormat.formatLog(engine.tag, "onBatchScanResults batch scan result: " + result.getDevice().getName());
        }

        // 在 Handler 中处理回调
        engine.handler.sendMessage(Message.obtain(engine.handler, 2, results));
    }

    @Override
    public final void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        LogFormat.formatLog(engine.tag, "onScanFailed: " + errorCode);

        // 在 Handler 中处理回调
        engine.handler.sendMessage(Message.obtain(engine.handler, 3, errorCode));
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);

        // Without BLUETOOTH_CONNECT on API 31 and above, single results are dropped too.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {

            int permissionAdmin = ContextCompatUtils.checkPermission(engine.context, Manifest.permission.BLUETOOTH_CONNECT);

            if (permissionAdmin != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        int deviceType = result.getDevice().getType();
        // Only LE, dual-mode and unknown-type devices pass; classic-only devices are ignored.
        if (deviceType != BluetoothDevice.DEVICE_TYPE_LE && deviceType != BluetoothDevice.DEVICE_TYPE_DUAL
                && deviceType != BluetoothDevice.DEVICE_TYPE_UNKNOWN) {
            return;
        }

        // 在 Handler 中处理回调
        engine.handler.sendMessage(Message.obtain(engine.handler, 1, result));
    }

}
