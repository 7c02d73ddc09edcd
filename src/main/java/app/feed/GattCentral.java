/*
 * Holds the shared state of a BLE GATT client role: the context, a dedicated handler thread, the
 * scan failure counter, an optional listener, and concurrent maps for connections and cached
 * service characteristics. GattCentralCallback and BleScanCallback read and update these public
 * fields directly. Scan retries are posted to the handler, and GattCentralCallback fills the
 * characteristic map after service discovery.
 */
package app.feed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class GattCentral {
    public Context context;

    public HandlerThread thread;
    public Handler handler;

    /**
     * BleScanCallback increments this on each scan failure and stops retrying once it reaches
     * five.
     */
    public int scanFailures;
    public GattCentralListener listener;

    /**
     * Field initializers run before the constructor body, so this callback is created while the
     * final maps are still unassigned. It reads them only when Bluetooth delivers events later.
     */
    public final BluetoothGattCallback gattCallback = new GattCentralCallback(this);
    public final ConcurrentMap<BluetoothGattService, List<BluetoothGattCharacteristic>> serviceCharacteristics;
    public final ConcurrentMap<BluetoothDevice, BluetoothGatt> gattConnections;

    @SuppressLint("MissingPermission")
    public GattCentral(Context context) {
        this.serviceCharacteristics =  new ConcurrentHashMap<>();
        this.gattConnections = new ConcurrentHashMap<>();
        new AtomicInteger(0);
        new BleScanCallback(this);
        this.context = context;
        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that is not alive. Work posted to the handler then runs off the main
        // thread.
        this.thread = new HandlerThread("GattCentral");
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
    }
}
