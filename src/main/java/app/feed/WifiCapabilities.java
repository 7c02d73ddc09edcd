/*
 * Plain data holder for a device's Wi-Fi state and band support, built by WifiCapabilitiesBuilder
 * and carried as JSON by P2pAdapterUtils; toString labels the fields with is-prefixed names that
 * differ from the JSON keys.
 */
package app.feed;

public final class WifiCapabilities {

    public boolean enabled;
    public boolean connected;
    public boolean supportDualBand;
    public boolean supported5Ghz;
    public int frequency;

    public WifiCapabilities() {}

    @Override
    public final String toString() {
        final StringBuffer sb = new StringBuffer("WifiCapabilities [");
        sb.append("isEnabled=").append(enabled);
        sb.append(", isConnected=").append(connected);
        sb.append(", isSupportDualBand=").append(supportDualBand);
        sb.append(", isSupported5GHz=").append(supported5Ghz);
        sb.append(", frequency=").append(frequency);
        sb.append("]");
        return sb.toString();
    }
}
