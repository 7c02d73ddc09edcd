/*
 * Presents a connected Peer as an Endpoint, building its advertising data from the peer's
 * TransferParams instead of from a packet.
 */
package app.feed;

import android.bluetooth.BluetoothDevice;

public final class DeviceConnectionInfo extends Endpoint {
    public Peer device;

    public DeviceConnectionInfo(Peer device) {
        this.device = device;
    }

    @Override
    public BluetoothDevice getDevice() {
        return device.device;
    }

    @Override
    public AdvertisingData getAdvertisingData() {
        // With no params, the version is -1 and the name is empty, and a null peerName also
        // becomes empty. The last argument is 10, where BwdlDeviceInfo passes 8.
        TransferParams info = device.params;
        int version = info != null ? info.sdkVersion : -1;
        String name = info != null ? info.peerName : null;
        if (name == null) name = "";
        return new AdvertisingData(version, 0, name, 0, 10);
    }
}
