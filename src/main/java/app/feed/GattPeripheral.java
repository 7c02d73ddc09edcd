/*
 * Holds the state of a BLE GATT server role: a dedicated handler thread, the advertise failure
 * counter, an optional listener and the open BluetoothGattServer. These are shared with
 * GattServerCallback and AdvertiseRetryCallback. addServices opens the server lazily, then adds
 * services one at a time, waiting on lock until GattServerCallback.onServiceAdded notifies. This
 * keeps only one add outstanding at a time.
 */
package app.feed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class GattPeripheral {
    public Context context;

    public final BluetoothManager bluetoothManager;
    public HandlerThread thread;
    public Handler handler;
    public int advertiseFailures;
    /**
     * Only addServices sets this. GattServerCallback reads it to send responses and drops requests
     * while it is null.
     */
    public final AtomicReference<BluetoothGattServer> serverRef = new AtomicReference<>();
    public final BluetoothGattServerCallback serverCallback;
    /**
     * This monitor is shared with GattServerCallback.onServiceAdded, which notifies it to end the
     * wait for each service.
     */
    public final Object lock = new Object();
    /**
     * Counts how many times addServices has opened a server and rescheduled itself. It is reset to
     * zero once the services are added.
     */
    public int serviceRetries;
    public GattPeripheralListener listener;

    @SuppressLint("MissingPermission")
    public GattPeripheral(Context context) {
        new AtomicInteger(0);
        new AdvertiseRetryCallback(this);
        String serviceName = "bluetooth";
        // "bluetooth" is the value of Context.BLUETOOTH_SERVICE, which returns the
        // BluetoothManager.
        BluetoothManager bluetoothManager = (BluetoothManager)context.getSystemService(serviceName);
        this.serverCallback = new GattServerCallback(this);
        this.context = context;
        this.bluetoothManager = bluetoothManager;
        this.thread = new HandlerThread("GattPeripheral");
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
    }

    public final boolean addServices(@NonNull BluetoothGattService... services) {
        BluetoothGattServer server = this.serverRef.get();
        if (server != null) {
            for (BluetoothGattService service : services) {
                // Holding the lock across addService means onServiceAdded, which needs the same
                // lock, cannot notify before wait has started. Each wait ends on notify, after one
                // second, or on interruption, and the next service is then added regardless.
                synchronized (this.lock) {
                    try {
                        server.addService(service);
                        // Wait up to one second for onServiceAdded to signal.
                        this.lock.wait(1000L);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            
            // Returns true once every service has been tried, whatever each add reported. The
            // per-service results reach the listener instead.
            this.serviceRetries = 0;
            return true;
        } else if (this.serviceRetries < 10 && this.listener != null) {
            // Runs only when there is no server yet and a listener is set. It opens a server, then
            // calls itself again 200 ms later on the handler thread. If openGattServer returned
            // null, that call lands back here. With the limit of 10, the eleventh call that still
            // finds no server returns false.
            this.serverRef.set(this.bluetoothManager.openGattServer(this.context, this.serverCallback));
            this.serviceRetries += 1;

            this.handler.postDelayed(() -> {
                addServices(services);
            }, 200L);
            return true;
        }
        // Returns false when there is no server and either no listener is set or the ten attempts
        // are used up.
        return false;
    }
}
