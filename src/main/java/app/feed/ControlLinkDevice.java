package app.feed;

import android.bluetooth.BluetoothDevice;

/**
 * A peer paired with the ControlLink given at construction.
 */
public final class ControlLinkDevice extends Peer {

    public final ControlLink controlLink;

    public ControlLinkDevice(NearbyBackend backend, BluetoothDevice device, ControlLink controlLink) {
        super(backend, device);
        this.controlLink = controlLink;
    }
}
