/*
 * Wraps a single DeviceInfo, created with the holder so it starts non-null.
 */
package app.feed;

public final class DeviceInfoHolder {
    public DeviceInfo deviceInfo = new DeviceInfo();
}
