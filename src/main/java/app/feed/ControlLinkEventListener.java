/*
 * Reacts to Bluetooth adapter state changes for an AdvEngine: it stops the engine when Bluetooth
 * comes on and clears its running flag when Bluetooth goes off.
 */
package app.feed;

import android.bluetooth.BluetoothAdapter;

/**
 * Bluetooth state listener for the advertising engine.
 */
public final class ControlLinkEventListener implements BluetoothStateListener {

    public AdvEngine owner;

    /**
     * The byte parameter is not used.
     */
    public ControlLinkEventListener(AdvEngine advertiser, byte flag) {
        owner = advertiser;
    }

    @Override
    public final void onBluetoothStateChanged(int state) {
        // STATE_ON calls stop() on the engine; other states, such as turning on, fall through.
        if (state == BluetoothAdapter.STATE_ON) {
            owner.stop();
        } else if (state == BluetoothAdapter.STATE_TURNING_OFF ||
                state == BluetoothAdapter.STATE_OFF) {
            // Both turning off and off clear the flag without calling stop().
            owner.running = false;
        }
    }
}
