/*
 * Takes a GATT client connection through its setup steps and reports events to the central's
 * listener. On a successful connect it requests a 512-byte MTU and high connection priority. A
 * successful MTU change then starts service discovery, and the discovered services are cached with
 * their characteristics in the central's map. Disconnects and failed connections that end close
 * the BluetoothGatt. Write results are forwarded to the listener, and callbacks with empty bodies
 * do nothing.
 */
package app.feed;

import android.Manifest;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;

public final class GattCentralCallback extends BluetoothGattCallback {
    public GattCentral central;
    public GattCentralCallback(GattCentral central) {
        this.central = central;
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // this will get called when a device connects or disconnects
        
        if (central.listener != null) {
            // The listener hears every state change, including failed ones, before any local
            // handling.
            central.listener.onConnectionStateChanged(gatt, status, newState);
        }
        
        // 0 is GATT_SUCCESS. On any other status only a disconnect is handled, by closing the client.
        if (status != 0) {
            // A newState of 0 is STATE_DISCONNECTED. Closing the client releases its resources; a
            // failure that does not disconnect leaves the client open.
            if (newState == 0) {
                gatt.close();
            }
            return;
        }
        
        // With a successful status, 2 is STATE_CONNECTED and 0 is STATE_DISCONNECTED. Intermediate
        // states such as connecting are ignored.
        switch (newState) {
            case 2:
                // Set a larger MTU size to avoid splitting an ATT packet into multiple segments.
                // The corresponding event is #onMtuChanged().
                gatt.requestMtu(512);
                
                // By default, the value is #CONNECTION_PRIORITY_BALANCED.
                // Sets the connection to high priority for frequently communications.
                if (ContextCompatUtils.checkPermission(central.context, Manifest.permission.BLUETOOTH_CONNECT) != 0) {
                    // Without BLUETOOTH_CONNECT only the priority request is skipped. The MTU
                    // request has already been sent, so setup still continues through
                    // onMtuChanged.
                    LogFormat.formatLog("BluetoothGattCentral",
                            "requestConnectionPriority checkSelfPermission BLUETOOTH_CONNECT failed.");
                    return;
                }
                
                // 1 is CONNECTION_PRIORITY_HIGH. The returned flag only says whether the request
                // was accepted, and it is only logged.
                if (gatt.requestConnectionPriority(1)) {
                    LogFormat.formatLog("BluetoothGattCentral", "requestConnectionPriority success.");
                } else {
                    LogFormat.formatLog("BluetoothGattCentral", "requestConnectionPriority failed.");
                }
                return;
            case 0:
                gatt.close();
                return;
        }
    }
    
    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // This event is triggered by BluetoothGatt#discoverServices
        if (central.listener != null) {
            // The listener is told about every discovery result, but the cache is filled only when
            // the status is success.
            central.listener.onServicesDiscovered(gatt, status);
        }
        if (status != 0) {
            return;
        }
        
        // Cache service characteristics.
        for (BluetoothGattService service : gatt.getServices()) {
            // Each service gets a new list copied from its characteristics, so the cached list is
            // separate from the service's own list.
            List<BluetoothGattCharacteristic> characteristics = new ArrayList<>();
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                characteristics.add(characteristic);
            }
            central.serviceCharacteristics.put(service, characteristics);
        }
    }
    
    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
    }
    
    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    }
    
    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // The write status is only passed on; nothing is queued or retried here.
        if (central.listener != null) {
            central.listener.onCharacteristicWritten(gatt, characteristic, status);
        }
    }
    
    @Override
    public final void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
    }
    
    @Override
    public final void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
    }
    
    @Override
    public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        // This event is triggered by BluetoothGatt#requestMtu.
        if (status == 0) {
            // Discovery starts only after a successful MTU change, so a failed MTU request leaves
            // the connection without discovered services and the cache unchanged.
            gatt.discoverServices();
        }
    }
    
    @Override
    public final void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
    }
    
    @Override
    public final void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
    }
    
    @Override
    public final void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
    }
    
    @Override
    public final void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
    }
}
