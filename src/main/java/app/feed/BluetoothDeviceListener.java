/*
 * Watches BWDL device callbacks. When a connection state change reports 4 for a device that has no
 * control-link state machine yet, it gets or creates one and sends it message 300 carrying the
 * state and the device. The bond, data and write callbacks do nothing.
 */
package app.feed;

import com.sdk.bwdl.BWDLDevice;

public final class BluetoothDeviceListener implements BwdlListener {
    public BWDLDeviceManager manager;

    public BluetoothDeviceListener(BWDLDeviceManager manager, byte ignored) {
        this.manager = manager;
    }

    @Override
    public final void onBondStateChanged(BWDLDevice device, int state) {
    }

    @Override
    public final void onConnectionStateChanged(BWDLDevice device, int state) {
        // The map is keyed by this link id, so the containsKey check below decides whether a
        // machine is created.
        int deviceId = manager.findLinkIdByDevice(device);
        LogFormat.formatLog("BWDLDeviceManager", "onConnectionStateChanged:" + state + " deviceId exit:" + manager.controlLinkSmMap.containsKey(deviceId) + " deviceId:" + deviceId);
        if (state == 4 && !manager.controlLinkSmMap.containsKey(deviceId)) {
            manager.getOrCreateControlLinkSm(device).sendMessage(300, state, 0, device);
        }

    }

    @Override
    public final void onDataReceived(byte[] data) {
    }

    @Override
    public final void onWriteComplete(int status) {
    }
}
