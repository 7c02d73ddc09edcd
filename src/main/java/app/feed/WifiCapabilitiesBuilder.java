/*
 * Collects the five capability values in public fields; build() copies them into a new
 * WifiCapabilities each time, so later changes to the builder leave objects already built
 * unchanged.
 */
package app.feed;

public final class WifiCapabilitiesBuilder {

    public boolean enabled;
    public boolean connected;
    public boolean supportDualBand;
    public boolean supported5Ghz;
    public int frequency;

    public final WifiCapabilities build() {
        WifiCapabilities wifiCapabilities = new WifiCapabilities();
        wifiCapabilities.enabled = enabled;
        wifiCapabilities.connected = connected;
        wifiCapabilities.supportDualBand = supportDualBand;
        wifiCapabilities.supported5Ghz = supported5Ghz;
        wifiCapabilities.frequency = frequency;
        return wifiCapabilities;
    }
}
