/*
 * Represents a discovered remote device with a random id, and sends its connect and disconnect
 * requests to its backend.
 */
package app.feed;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

public abstract class Peer {
    public final String id;
    public final BluetoothDevice device;
    public TransferParams params;
    public NearbyBackend backend;

    public Peer(NearbyBackend backend, BluetoothDevice device) {
        this.backend = backend;
        this.device = device;
        this.id = UUID.randomUUID().toString();
    }

    public final Transmission connect(TransferParams params) {
        try {
            // Any Exception from the backend yields null, so callers must treat null as a failed
            // connection.
            return this.backend.requestConnection(this, params);
        } catch (Exception ignored) {
            return null;
        }
    }

    public final void disconnect(int reason) {
        try {
            // Exceptions from the backend are swallowed, so disconnect never throws an Exception.
            this.backend.disconnect(this, reason);
        } catch (Exception ignored) {
        }
    }
}
