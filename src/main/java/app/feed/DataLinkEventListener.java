/*
 * Reacts to Bluetooth adapter state changes for a DiscoveryEngine: it sets up the adapter again
 * when Bluetooth comes on and clears the engine's enabled flag when it goes off.
 */
package app.feed;

import android.bluetooth.BluetoothAdapter;

/**
 * Bluetooth state listener for the discovery engine.
 */
public final class DataLinkEventListener implements BluetoothStateListener {

    public DiscoveryEngine owner;

    /**
     * The byte parameter is not used.
     */
    public DataLinkEventListener(DiscoveryEngine discoverer, byte flag) {
        owner = discoverer;
    }

    @Override
    public final void onBluetoothStateChanged(int state) {
        if (state == BluetoothAdapter.STATE_ON) {
            // Only STATE_ON triggers initAdapter; turning on is ignored.
            owner.initAdapter();
        } else if (state == BluetoothAdapter.STATE_TURNING_OFF ||
                state == BluetoothAdapter.STATE_OFF) {
            // Only the flag is cleared; initAdapter is not undone.
            owner.enabled = false;
        }
    }
}
