/*
 * Wraps the platform Bluetooth LE scanner so callers can start and stop scans that report only
 * advertisements carrying manufacturer data for one fixed id. The constructor builds the scan
 * settings once from scanMode, and setScanMode2 rebuilds them. startScan passes the current
 * settings together with a freshly built filter. On API levels above 30, both startScan and
 * stopScan return without doing anything when BLUETOOTH_SCAN is not granted.
 */
package app.feed;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class BleScannerImpl implements BleScanner {
    public Context context;
    public BluetoothAdapter adapter;
    public BluetoothLeScanner scanner;
    public ScanSettings scanSettings;
    public ScanSettings.Builder settingsBuilder;
    public int  scanMode = ScanSettings.SCAN_MODE_LOW_LATENCY;
    public BleScannerImpl(Context cx, BluetoothAdapter bluetoothAdapter) {
        new Handler();
        this.context = cx;
        this.adapter = bluetoothAdapter;
        scanner =adapter.getBluetoothLeScanner();
        settingsBuilder = new ScanSettings.Builder();
        // setLegacy(false) lets results include extended advertisements, not only legacy ones.
        scanSettings = settingsBuilder.setScanMode(scanMode).setLegacy(false).build();
    }


    @Override
    public final void setScanMode2(int i) {
        scanMode = i;
        // startScan reads scanSettings, not scanMode, so the settings must be rebuilt here; a scan
        // already running keeps its old mode until it is started again.
        scanSettings = settingsBuilder.setScanMode(scanMode).setLegacy(false).build();
    }

    private boolean hasPermission(String permission) {
        return ContextCompatUtils.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


    @Override
    public final void startScan(ScanCallback callBackSend2) {
        List<ScanFilter> filters = new ArrayList<>();
        ScanFilter.Builder filterBuilder = new ScanFilter.Builder();
        // The empty data array with a null mask places no constraint on the payload bytes, so any
        // advertisement with manufacturer data under this id passes.
        filterBuilder.setManufacturerData(0xABCC, new byte[0], null);

        ScanFilter filter = filterBuilder.build();
        filters.add(filter);

         // BLUETOOTH_SCAN is only checked from API 31 on; when it is missing the return is silent
         // and the callback never receives results.
         if (Build.VERSION.SDK_INT > 30 && !hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
            return;
        }else{

            scanner.startScan(filters, scanSettings, callBackSend2);
        }
    }

    @Override
    public final void stopScan(ScanCallback callBackSend2) {
         if (Build.VERSION.SDK_INT > 30 && !hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
            return;
        }else{
            scanner.stopScan(callBackSend2);

        }


    }
}
