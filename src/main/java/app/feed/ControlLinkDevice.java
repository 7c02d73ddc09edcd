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

    /**
     * Tells the UI that this request's parameters arrived: the registered peer filters decide on
     * it, as the filter NearbyP2pManager gives the backend does (one that none accept is
     * disconnected).
     */
    public void notifyUI() {
        new NearbyEventDispatcher().accept(this);
    }
}
