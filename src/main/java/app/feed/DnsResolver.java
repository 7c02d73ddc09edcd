package app.feed;

import java.net.InetAddress;

import org.json.JSONObject;

/**
 * Resolves one host name for the video engine with the system resolver and hands the outcome,
 * a JSON object of "ips", "time" and "dns_type" or an ErrorEvent of the local DNS domain, to its
 * callback. Writers of completed and timedOut hold the DnsResolver class lock.
 */
public final class DnsResolver {
    public final String hostname;
    public final EngineNetworkResultCallback callback;
    public InetAddress address;
    public boolean completed;
    public boolean timedOut;

    public DnsResolver(String hostname, EngineNetworkResultCallback callback) {
        this.hostname = hostname;
        this.callback = callback;
    }

    public final void postJson(JSONObject result) {
        this.callback.onResult(result, null);
    }

    public final void postError(ErrorEvent error) {
        this.callback.onResult(null, error);
    }

    /** The timeout's report; it goes the same way as any other error. */
    public final void reportError(ErrorEvent error) {
        postError(error);
    }
}
