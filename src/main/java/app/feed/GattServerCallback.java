/*
 * Answers GATT server requests for a GattPeripheral and passes events to its listener.
 * Characteristic and descriptor reads get a success response with the stored value from the
 * requested offset. Writes that need a response are echoed back as success, and characteristic
 * writes also go to the listener. Service add results go to the listener and then wake the thread
 * waiting in addServices. While the peripheral has no open server, requests that need a response
 * get none.
 */
package app.feed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;

import java.util.Arrays;

public final class GattServerCallback extends BluetoothGattServerCallback {
    public GattPeripheral peripheral;
    
    public GattServerCallback(GattPeripheral peripheral) {
        this.peripheral = peripheral;
    }

    @Override
    public final void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
        device.getAddress();
        // The listener is called without a null check, so peripheral.listener must be set before
        // any connection event arrives.
        this.peripheral.listener.onConnectionStateChanged(device, status, newState);
    }
    
    @Override
    public final void onMtuChanged(BluetoothDevice device, int mtu) {
        device.getAddress();
    }
    
    @Override
    public final void onServiceAdded(int status, BluetoothGattService service) {
        service.getUuid();
        // Both success and failure reach the listener, and in either case the thread waiting in
        // addServices is released below.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            this.peripheral.listener.onServiceAdded(service);
        } else {
            this.peripheral.listener.onServiceAddFailed(status, service);
        }
        // Unblock the requesting thread.
        synchronized (this.peripheral.lock) {
            // notify wakes the one thread waiting in addServices. If that wait has already timed
            // out, the call has no effect.
            this.peripheral.lock.notify();
        }
    }
    
    @Override
    public final void onCharacteristicReadRequest(
            BluetoothDevice device, int requestId, int offset,
            BluetoothGattCharacteristic characteristic) {
        BluetoothGattServer gattServer = this.peripheral.serverRef.get();
        // Without a server no response can be sent, so the read request is left unanswered.
        if (gattServer == null) {
            return;
        }
        
        // Always answers success with the current value from the requested offset onward.
        gattServer.sendResponse(
                device, requestId,
                BluetoothGatt.GATT_SUCCESS, offset, valueFrom(characteristic.getValue(), offset));
    }
    
    @Override
    public final void onCharacteristicWriteRequest(
            BluetoothDevice device, int requestId,
            BluetoothGattCharacteristic characteristic,
            boolean preparedWrite, boolean responseNeeded,
            int offset, byte[] value) {
        // Writes that need no response go to the listener and return here without a reply.
        if (!responseNeeded) {
            this.peripheral.listener.onCharacteristicWriteRequest(device, characteristic, value);
            return;
        }
        
        BluetoothGattServer gattServer = this.peripheral.serverRef.get();
        if (gattServer == null) {
            return;
        }
        
        // The received bytes and offset are echoed back as the response. The value is not stored
        // on the characteristic here; it is only handed to the listener afterwards, and prepared
        // writes are handled the same way.
        gattServer.sendResponse(
                device, requestId,
                BluetoothGatt.GATT_SUCCESS, offset, value);
        this.peripheral.listener.onCharacteristicWriteRequest(device, characteristic, value);
    }
    
    @Override
    public final void onDescriptorReadRequest(
            BluetoothDevice device, int requestId, int offset,
            BluetoothGattDescriptor descriptor) {
        // The base implementation runs first. The response below is still sent whenever a server
        // exists.
        super.onDescriptorReadRequest(device, requestId, offset, descriptor);
        
        BluetoothGattServer gattServer = this.peripheral.serverRef.get();
        if (gattServer == null) {
            return;
        }
        
        gattServer.sendResponse(
                device, requestId,
                BluetoothGatt.GATT_SUCCESS, offset, valueFrom(descriptor.getValue(), offset));
    }

    /**
     * Returns the tail of value starting at offset. A null value or an offset of 0 or less returns
     * value unchanged, and an offset past the end gives an empty array. For a 5-byte value, offset
     * 2 returns bytes 2 to 4 and offset 8 returns an empty array.
     */
    private static byte[] valueFrom(byte[] value, int offset) {
        if (value == null || offset <= 0) {
            return value;
        }
        return Arrays.copyOfRange(value, Math.min(offset, value.length), value.length);
    }
    
    @Override
    public final void onDescriptorWriteRequest(BluetoothDevice device, int requestId, BluetoothGattDescriptor descriptor, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
        super.onDescriptorWriteRequest(device, requestId, descriptor, preparedWrite, responseNeeded, offset, value);

        BluetoothGattServer gattServer = this.peripheral.serverRef.get();
        if (gattServer == null) {
            return;
        }

        // Descriptor writes are acknowledged by echoing the value. The value is neither stored nor
        // passed to the listener.
        gattServer.sendResponse(
                device, requestId,
                BluetoothGatt.GATT_SUCCESS, offset, value);
    }

    @Override
    public final void onNotificationSent(BluetoothDevice device, int status) {
        device.getAddress();
    }
    
}
