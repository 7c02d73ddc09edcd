/*
 * Keeps one GATT central and one GATT peripheral for the whole process, and lets callers install
 * listeners on them and open GATT connections. Both objects sit in static fields. The first
 * ConnectionHub constructor that finds a field null fills it. Before getInstance has run,
 * setBluetoothCallback and setP2pCallback return false and install nothing.
 */
package app.feed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.ParcelUuid;

public class ConnectionHub {
    public static GattCentral bluetooth = null;
    public static GattPeripheral p2p = null;
    public static volatile ConnectionHub instance = null;
    public Context context;

    static {
        // Client Characteristic Configuration descriptor UUID
        ParcelUuid.fromString("00002902-0000-1000-8000-00805f9b34fb");
    }

    /**
     * Existing central and peripheral objects are reused. Only a null field is created, using the
     * context passed here.
     */
    public ConnectionHub(Context context) {
        this.context = context;
        if (bluetooth == null) {
            bluetooth = new GattCentral(context);
        }
        if (p2p == null) {
            p2p = new GattPeripheral(this.context);
        }
    }

    /**
     * Double-checked locking relies on the volatile instance field. The context from the first
     * call is kept, and contexts passed later are ignored.
     */
    public static ConnectionHub getInstance(Context context) {
        if (instance == null) {
            synchronized (ConnectionHub.class) {
                if (instance == null) {
                    instance = new ConnectionHub(context);
                }
            }
        }
        return instance;
    }

    public static boolean setBluetoothCallback(GattCentralListener gattCentralListener) {
        GattCentral gattCentral = bluetooth;
        if (gattCentral == null) {
            return false;
        }
        gattCentral.listener = gattCentralListener;
        return true;
    }

    public static boolean setP2pCallback(GattPeripheralListener gattPeripheralListener) {
        GattPeripheral gattPeripheral = p2p;
        if (gattPeripheral == null) {
            return false;
        }
        gattPeripheral.listener = gattPeripheralListener;
        return true;
    }

    /**
     * Opens a connection with autoConnect false, using the central's own context and callback. The
     * returned BluetoothGatt is stored in gattConnections under the device, replacing any earlier
     * entry for that device. A null device gives false when a central exists.
     */
    public static boolean connectGatt(BluetoothDevice bluetoothDevice) {
        GattCentral gattCentral = bluetooth;
        if (gattCentral != null && bluetoothDevice != null) {
            gattCentral.gattConnections.put(bluetoothDevice, bluetoothDevice.connectGatt(gattCentral.context, false, gattCentral.gattCallback));
            return true;
        } else if (gattCentral != null) {
            return false;
        } else {
            return true;
        }
    }
}
