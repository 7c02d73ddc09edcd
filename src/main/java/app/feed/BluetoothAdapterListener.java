/*
 * Reacts to Bluetooth adapter state changes for a BWDLDeviceManager. Value 12 starts a session
 * through initBluetoothSession. Value 10 tears down every control-link state machine, the link
 * list and the session. Any other value is ignored.
 */
package app.feed;

import com.sdk.bwdl.StateMachine.ControlLinkSM;

public final class BluetoothAdapterListener implements BluetoothStateListener {
    /**
     * The byte argument is not read.
     */
    public BluetoothAdapterListener(BWDLDeviceManager manager, byte ignored) {
        this.manager = manager;
    }

    public BWDLDeviceManager manager;

    @Override
    public final void onBluetoothStateChanged(int state) {
        if (state == 12) {
            manager.initBluetoothSession();
        } else if (state == 10) {
            BWDLDeviceManager manager = this.manager;
            LogFormat.formatLog("BWDLDeviceManager", "cleanForBTOff");
            // Under the manager lock, every state machine is cleaned up before the map, the
            // control links and the session are cleared.
            synchronized (manager.lock) {
                for (ControlLinkSM stateMachine : manager.controlLinkSmMap.values()) {
                    stateMachine.cleanup();
                }
                manager.controlLinkSmMap.clear();
                manager.controlLinks.clear();
                if (manager.btSession != null) {
                    manager.btSession.close();
                    // Nulling the session lets later checks see that there is none, so it is not
                    // closed a second time here.
                    manager.btSession = null;
                }
            }
        }

    }
}
