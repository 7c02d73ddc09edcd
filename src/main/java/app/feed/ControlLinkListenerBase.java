/*
 * Gives empty bodies for every callback of the control-link, data-link, Bluetooth-state, link-key
 * and discovery interfaces. Subclasses override only what they handle, and calls they do not
 * override have no effect.
 */
package app.feed;

import com.sdk.bwdl.BWDLDevice;
import com.sdk.bwdl.StateMachine.callback.ControlLinkCallback;
import com.sdk.bwdl.StateMachine.callback.DataLinkCallback;

import java.util.List;

/**
 * No-op base implementation of all service listener interfaces.
 * Subclasses override only the callbacks they need.
 */
public abstract class ControlLinkListenerBase implements
        ControlLinkCallback,
        DataLinkCallback,
        BluetoothStateListener,
        LinkKey,
        DiscoveryListener {

    /**
     * Declared final, so no subclass can react to Bluetooth state changes through this base class.
     */
    @Override
    public final void onBluetoothStateChanged(int state) { }

    @Override
    public void onDevicesFound(List<DeviceInfo> list) { }

    /**
     * Overloaded by what sent the data: one takes a transport type, the other a control link.
     */
    @Override
    public void onDataReceive(TransportType transportType, byte[] data) { }

    @Override
    public void onDataReceive(ControlLink controlLink, byte[] data) { }

    @Override
    public void onDataSent(TransportType transportType, int length) { }

    @Override
    public void onEventComplete(ControlLink controlLink) { }

    /**
     * The connect-fail, connected and disconnected callbacks each come in two forms, keyed by link
     * or by device, matching the two callback interfaces.
     */
    @Override
    public void onEventConnectFail(DataLink dataLink) { }

    @Override
    public void onEventConnectFail(BWDLDevice device) { }

    @Override
    public void onEventConnected(ControlLink controlLink, DataLink dataLink, BWDLDevice device) { }

    @Override
    public void onEventConnected(BWDLDevice device, ControlLink controlLink) { }

    @Override
    public void onEventDisconnected(ControlLink controlLink) { }

    @Override
    public void onEventDisconnected(DataLink dataLink) { }

    @Override
    public void onEventFail(ControlLink controlLink) { }
}
