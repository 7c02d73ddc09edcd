// Stand-in for the outside Bluetooth/Wi-Fi link SDK: a peer device as the SDK knows it, wrapping
// the platform object it was found as (a BluetoothDevice, a Wi-Fi P2P config or a socket
// address). Its ids are derived from that object, so the same peer always gets the same id.
package com.sdk.bwdl;

import android.bluetooth.BluetoothDevice;

public class BWDLDevice {
    /** The kind of link (the app's link type), under both names the callers use. */
    public final Object type;
    public final Object linkType;
    public final Object target;
    public final Object rawDevice;
    public final int id;
    public final int deviceId;
    public final int uniqueId;

    public BWDLDevice(Object linkType, Object target) {
        this.type = linkType;
        this.linkType = linkType;
        this.target = target;
        this.rawDevice = target;
        int key;
        if (target instanceof BluetoothDevice) {
            String address = ((BluetoothDevice) target).getAddress();
            key = address == null ? 0 : address.hashCode();
        } else {
            key = target == null ? 0 : target.hashCode();
        }
        this.id = key;
        this.deviceId = key;
        this.uniqueId = key;
    }
}
