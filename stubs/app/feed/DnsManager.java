package app.feed;

/**
 * Plain stand-in for the network SDK's DNS manager: there is no DNS engine here, so a registered
 * init callback is never called.
 */
public final class DnsManager {

    private static final DnsManager INSTANCE = new DnsManager();

    private DnsManager() {
    }

    public static DnsManager getInstance() {
        return INSTANCE;
    }

    public void register(Object initCallback) {
    }
}
