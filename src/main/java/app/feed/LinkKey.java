package app.feed;

import com.sdk.bwdl.BWDLDevice;

/**
 * Events of the app's control and data links to a peer device: connection changes, and data
 * received or sent over a link or a transport.
 */
public interface LinkKey {
    void onEventConnected(ControlLink controlLink, DataLink dataLink, BWDLDevice device);

    void onEventConnected(BWDLDevice device, ControlLink controlLink);

    void onEventConnectFail(DataLink dataLink);

    void onEventDisconnected(ControlLink controlLink);

    void onEventDisconnected(DataLink dataLink);

    void onEventComplete(ControlLink controlLink);

    void onEventFail(ControlLink controlLink);

    void onDataReceive(TransportType transportType, byte[] data);

    void onDataReceive(ControlLink controlLink, byte[] data);

    void onDataSent(TransportType transportType, int length);
}
