package app.feed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * The settings of a tracking channel (NetworkDispatcher, the "c2s" channel): whether it sends at
 * all, whether events are stored while offline, whether request URLs are rewritten, the request
 * timeout, the hosts whose redirects are not followed, and the settings of the channel's event
 * store. They start from the channel options; update takes over the values a cached channel config
 * carries, each under the name of its field.
 */
public class ChannelSettings {
    public boolean active;
    public boolean queueWhenOffline;
    public boolean rewriteUrls;
    /** Request timeout; 0 or less keeps the connection's default timeouts. */
    public int timeoutMillis;
    public Set<String> noRedirectHosts = new HashSet<>();
    public JSONObject storeConfig;

    /** The byte argument is ignored, as in NetworkDispatcher's constructor. */
    public ChannelSettings(ChannelOptions options, byte unused) {
        this.active = options.enabled;
    }

    /** A value missing from the config keeps the current one. */
    public void update(JSONObject config) {
        if (config == null) {
            return;
        }
        this.active = config.optBoolean("active", this.active);
        this.queueWhenOffline = config.optBoolean("queueWhenOffline", this.queueWhenOffline);
        this.rewriteUrls = config.optBoolean("rewriteUrls", this.rewriteUrls);
        this.timeoutMillis = config.optInt("timeoutMillis", this.timeoutMillis);
        JSONArray hosts = config.optJSONArray("noRedirectHosts");
        if (hosts != null) {
            Set<String> set = new HashSet<>();
            for (int i = 0; i < hosts.length(); i++) {
                String host = hosts.optString(i, null);
                if (host != null) {
                    set.add(host);
                }
            }
            this.noRedirectHosts = set;
        }
        JSONObject store = config.optJSONObject("storeConfig");
        if (store != null) {
            this.storeConfig = store;
        }
    }
}
