/*
 * Optional callbacks for service add success or failure, remote connection changes and
 * characteristic write values. All do nothing by default. GattServerCallback calls them without a
 * null check, so a listener must be set before the server delivers events.
 */
package app.feed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;

public abstract class GattPeripheralListener {


    public void onServiceAdded(@NonNull BluetoothGattService service) {

    }

 
    public void onServiceAddFailed(int status, @NonNull BluetoothGattService service) {

    }


    
    public void onConnectionStateChanged(@NonNull BluetoothDevice device, int status, int newStatus) {

    }

    public void onCharacteristicWriteRequest(@NonNull BluetoothDevice device, @NonNull BluetoothGattCharacteristic characteristic, @NonNull byte[] value) {
    }

}
