/*
 * Callback that AppLogState.notifyDeviceIdChanged calls with the current server device id.
 */
package app.feed;

public interface DeviceIdListener {
    void onDidChanged(String deviceId);
}
