/*
 * Owns BLE scanning. The constructor creates a main-looper DiscoveryHandler and a
 * DiscoveryScanCallback, subscribes to adapter state changes and tries to set up the scanner. Scan
 * results reach the handler as messages; the handler filters them into discoveredDevices and
 * reports them to discoveryCallbacks.
 */
package app.feed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DiscoveryEngine {
    public Context context;
    public String tag = "DiscoveryEngine";
    public StateReceiverRegistry adapterManager;
    public BluetoothAdapter adapter;
    public BleScanner scanner;
    public List<DiscoveryListener> discoveryCallbacks = new CopyOnWriteArrayList<>();
    public List<DiscoveryListener> bwdlDiscoveryCallbacks = new CopyOnWriteArrayList<>();
    public List<DeviceInfo> discoveredDevices = new CopyOnWriteArrayList<>();
    public boolean scanning = false;
    public boolean enabled = false;
    /**
     * 0 means no mode filter is set, and DiscoveryHandler then accepts no advertising.
     */
    public short discoveryMode = 0;
    /** The service id of the advertising packets a scan looks for (BwdlManager sets it before a scan). */
    public short serviceId;
    public DataLinkEventListener engineListener;
    public Handler handler;
    public ScanCallback scanCallback;

    public DiscoveryEngine(Context context) {
        handler = new DiscoveryHandler(this, Looper.getMainLooper());
        scanCallback = new DiscoveryScanCallback(this);

        this.context = context;
        engineListener = new DataLinkEventListener(this, (byte) 0);
        adapterManager = StateReceiverRegistry.getInstance(this.context);
        adapterManager.addListener(engineListener);
        initAdapter();
    }

    public final boolean initAdapter() {
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        // scanner is created only when a default adapter exists and is switched on, so startScan
        // and stopScan assume initAdapter has returned true.
        if (btAdapter != null && btAdapter.isEnabled()) {
            this.adapter = btAdapter;
            this.scanner = new BleScannerImpl(this.context, this.adapter);
            new CacheHolder();
            this.enabled = true;
        } else {
            this.enabled = false;
        }
        LogFormat.formatLog(this.tag, "DiscoveryEngine enabled:" + this.enabled);
        return this.enabled;
    }

    public final void startScan() {
        if (scanCallback == null) {
            return;
        }

        // Each new scan starts from an empty device list.
        if (!discoveredDevices.isEmpty()) {
            discoveredDevices.clear();
        }

        // scanning stops a second startScan from registering the callback twice.
        if (!scanning) {
            scanner.startScan(scanCallback);
            scanning = true;
        }
    }

    public final void stopScan() {
        if (scanCallback == null) {
            return;
        }

        // Stopping when no scan is running does nothing.
        if (scanning) {
            scanner.stopScan(scanCallback);
            scanning = false;
        }
    }

}
