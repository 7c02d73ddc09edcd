/*
 * Prepares extended (non-legacy) BLE advertising from class-wide static defaults. The constructor
 * takes the adapter's LE advertiser, builds advertising-set parameters through a reused builder,
 * and builds advertise data with only the name and TX power flags. setInterval changes the shared
 * static interval and rebuilds this instance's parameters. Because that rebuild reads every
 * static, any other defaults changed since construction also take effect at that point.
 * hasAdvertisePermission reports whether advertising is allowed on the running API level.
 */
package app.feed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertisingSetParameters;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.ParcelUuid;

public class ExtAdvertiser {

    public static final String TAG = "a";
    /**
     * These static defaults are shared by all instances and are read only when parameters or data
     * are built, so changing one affects only objects built afterwards.
     */
    public static boolean includeTxPower = true;
    public static boolean includeDeviceName = true;
    public static int txPowerLevel = 1;
    public static int interval = 400;
    public static boolean connectable = true;
    static {
        new ParcelUuid(BwdlUuids.primaryUuid.getUuid());
    }
    public static int manufacturerId = 0xABCC;


    public AdvertiseData advertiseData;
    public AdvertisingSetParameters parameters;
    public BluetoothLeAdvertiser advertiser;
    public AdvertisingSetParameters.Builder parametersBuilder;
    public AdvertiseData.Builder dataBuilder;
    public BluetoothAdapter bluetoothAdapter;
    public Context context;

    /**
     * The adapter must be non-null because getBluetoothLeAdvertiser is called on it unchecked. The
     * advertiser it returns can be null when the adapter cannot advertise, for example when
     * Bluetooth is off.
     */
    @SuppressLint({"MissingPermission", "SuspiciousIndentation"})
    public ExtAdvertiser(Context context, BluetoothAdapter bluetoothAdapter) {
        this.context = context;
        this.bluetoothAdapter = bluetoothAdapter;
        LogFormat.formatLog(TAG, "BleExternalAdv  mBluetoothAdapter=" + this.bluetoothAdapter);
        advertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
        parametersBuilder = new AdvertisingSetParameters.Builder();
        dataBuilder = new AdvertiseData.Builder();

        LogFormat.formatLog(TAG, "initDefaultAdvParameters");
        this.buildParameters();

        // The advertise data carries only the device name and TX power flags taken from the static
        // defaults.
        advertiseData = new AdvertiseData.Builder()
                .setIncludeDeviceName(includeDeviceName)
                .setIncludeTxPowerLevel(includeTxPower)
                .build();

        LogFormat.formatLog(TAG,"BleExternalAdv");
    }

    /**
     * Writes the static field, so the new interval becomes the default for every instance, but
     * only this instance's parameters are rebuilt now. The interval is in 0.625 ms units, so the
     * default 400 means 250 ms.
     */
    public final void setInterval(int interval) {
        ExtAdvertiser.interval = interval;
        buildParameters();
    }

    /**
     * The same builder is reused on each call, and every setter is applied again so no value is
     * left over from an earlier build. Turning legacy mode off selects extended advertising.
     */
    @SuppressLint("MissingPermission")
    private void buildParameters() {
        parameters = parametersBuilder
                .setLegacyMode(false)
                .setIncludeTxPower(includeTxPower)
                .setTxPowerLevel(txPowerLevel)
                .setInterval(interval)
                .setConnectable(connectable)
                .build();
    }

    /**
     * Returns true on API 30 and below, where BLUETOOTH_ADVERTISE is not a runtime permission.
     * From API 31 on, it returns true only if that permission is granted.
     */
    public final boolean hasAdvertisePermission() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.R ||
                ContextCompatUtils.checkPermission(context, Manifest.permission.BLUETOOTH_ADVERTISE)
                        == PackageManager.PERMISSION_GRANTED;
    }
}
