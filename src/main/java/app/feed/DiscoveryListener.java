package app.feed;

import java.util.List;

/**
 * Told the devices found so far each time a scan reports them.
 */
public interface DiscoveryListener {
    void onDevicesFound(List<DeviceInfo> devices);
}
