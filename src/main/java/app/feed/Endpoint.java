/*
 * Abstract remote end of a transfer, giving subclasses' Bluetooth device and the AdvertisingData
 * it advertised.
 */
package app.feed;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

public abstract class Endpoint {
    public Endpoint() {
        UUID.randomUUID();
    }

    public abstract AdvertisingData getAdvertisingData();
    public abstract BluetoothDevice getDevice();
}
