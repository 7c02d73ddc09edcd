/*
 * Prepares legacy BLE advertising. When the adapter is enabled, the constructor takes its LE
 * advertiser and logs if BLUETOOTH_ADVERTISE is not granted. It then builds connectable,
 * low-latency, high-power settings with no timeout. buildAdvertiseData builds the advertise packet
 * and the scan response from two manufacturer data buffers. To rebuild both packets from the
 * current buffers, callers call buildAdvertiseData again.
 */
package app.feed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;

public class LegacyAdvertiser {

    public static final String TAG = "b";
    /**
     * These static defaults are shared by every instance and are read only when the constructor
     * builds the settings.
     */
    public static int advertiseMode = AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY;
    public static int txPowerLevel = AdvertiseSettings.ADVERTISE_TX_POWER_HIGH;
    public static boolean connectable = true;
    static {
        new ParcelUuid(BwdlUuids.primaryUuid.getUuid());
    }
    /**
     * The 24 data bytes plus 1 length byte, 1 type byte and 2 company id bytes make 28. Adding the
     * 3-byte flags field of a connectable advertisement gives exactly 31, the legacy packet limit.
     */
    public byte[] manufacturerData = new byte[24];
    /**
     * The 27 data bytes plus 1 length byte, 1 type byte and 2 company id bytes fill all 31 bytes
     * of a legacy scan response.
     */
    public byte[] scanResponseBytes = new byte[27];


    public AdvertiseData advertiseData;
    public AdvertiseData scanResponseData;
    public AdvertiseSettings settings;
    public BluetoothLeAdvertiser advertiser;
    public Context context;

    @SuppressLint({"MissingPermission", "SuspiciousIndentation"})
    public LegacyAdvertiser(Context context, BluetoothAdapter bluetoothAdapter) {
        this.context = context;
        // When the adapter is null or turned off, advertiser stays null, but the settings and data
        // are still built.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            advertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
            if (advertiser != null) {
                // A missing permission is only logged, and construction continues.
                if (ContextCompatUtils.checkPermission(context, Manifest.permission.BLUETOOTH_ADVERTISE) != PackageManager.PERMISSION_GRANTED) {
                    LogFormat.formatLog(TAG, "need requestPermissions: ");
                }
            }
        }

        LogFormat.formatLog(TAG, "initDefaultAdvParameters");
        // A timeout of 0 means advertising continues until it is stopped. Low-latency mode and
        // high TX power select the shortest interval and strongest transmit power the framework
        // offers.
        this.settings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(advertiseMode)
                .setTxPowerLevel(txPowerLevel)
                .setConnectable(connectable)
                .setTimeout(0)
                .build();

        buildAdvertiseData();
        LogFormat.formatLog(TAG,"BleExternalAdv");
    }

    /**
     * Both packets leave out the device name and TX power so the manufacturer data fits. The
     * advertise packet uses company id 0xABCC and the scan response uses 0xABCD.
     */
    public final void buildAdvertiseData() {
        this.advertiseData = new AdvertiseData.Builder()
                .setIncludeDeviceName(false)
                .setIncludeTxPowerLevel(false)
                .addManufacturerData(0xABCC, manufacturerData)
                .build();
        LogFormat.formatLog(TAG, "mAdvertiseData=" + advertiseData.toString());

        this.scanResponseData = new AdvertiseData.Builder()
                .addManufacturerData(0xABCD, scanResponseBytes)
                .build();
        LogFormat.formatLog(TAG, "startAdvertising." + scanResponseData.toString());
    }

    /**
     * Returns true on API 30 and below. From API 31 on, it requires BLUETOOTH_ADVERTISE to be
     * granted.
     */
    public final boolean hasAdvertisePermission() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.R ||
                ContextCompatUtils.checkPermission(context, Manifest.permission.BLUETOOTH_ADVERTISE)
                        == PackageManager.PERMISSION_GRANTED;
    }
}
