/*
 * Tears down a device's control-link state machine once it reports DisconnectedState. Under the
 * manager lock, it removes the manager's listener from the machine, cleans the machine up and
 * removes it from the map. Other transitions are only logged.
 */
package app.feed;

import com.sdk.bwdl.BWDLDevice;
import com.sdk.bwdl.StateMachine.ControlLinkSM;

public final class ControlLinkStateListener implements ControlLinkSM.IControlLinkSMListener {
    public ControlLinkStateListener(BWDLDeviceManager manager, byte ignored) {
        this.manager = manager;
    }

    public BWDLDeviceManager manager;

    @Override
    public final void onStateChanged(BWDLDevice device, ControlLinkState fromState, ControlLinkState toState, int reason) {
        LogFormat.formatLog("BWDLDeviceManager", "ControlLinkSM transform\uff1a" + fromState + " to " + toState);
        if (toState == ControlLinkState.DisconnectedState && device != null) {
            BWDLDeviceManager manager = this.manager;
            synchronized (manager.lock) {
                ControlLinkSM stateMachine = manager.controlLinkSmMap.get(device.deviceId);
                // A device with no machine is logged and skipped. Returning from inside the
                // synchronized block still releases the lock.
                if (stateMachine == null) {
                    LogFormat.formatLog("BWDLDeviceManager", "destroyControlLinkSM: " + device.deviceId + " have none state machine");
                    return;
                }
                LogFormat.formatLog("BWDLDeviceManager", "destroyControlLinkSM: destroy state machine for device: " + device.deviceId);
                stateMachine.removeControlLinkSMListener(manager.controlLinkListener);
                stateMachine.cleanup();
                manager.controlLinkSmMap.remove(Integer.valueOf(device.deviceId));
            }
        }

    }
}
