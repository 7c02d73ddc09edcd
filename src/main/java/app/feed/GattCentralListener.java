/*
 * Optional callbacks for connection changes, service discovery results and characteristic write
 * completions. Every method does nothing by default, so a subclass overrides only what it needs.
 */
package app.feed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import androidx.annotation.NonNull;

public abstract class GattCentralListener {
    public void onServicesDiscovered(@NonNull BluetoothGatt gatt, int status) {

    }


    public void onConnectionStateChanged(@NonNull BluetoothGatt gatt, int status, int newState) {

    }


    public void onCharacteristicWritten(@NonNull BluetoothGatt gatt, @NonNull BluetoothGattCharacteristic characteristic, int status) {

    }
}
