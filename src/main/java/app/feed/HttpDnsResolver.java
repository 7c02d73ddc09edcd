package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Process-wide holder of the HTTPDNS set-up: the network-change paths read it to decide whether
 * the DNS caches of environment are to be refreshed. enabled stays false until environment is set.
 */
public final class HttpDnsResolver {
    private static final HttpDnsResolver INSTANCE = new HttpDnsResolver();

    public final AtomicBoolean enabled = new AtomicBoolean(false);
    public volatile AppEnvironment environment;

    public static HttpDnsResolver getInstance() {
        return INSTANCE;
    }

    /** The last network config (TNC) the server sent, as TncDomainConfigManager hands it over. */
    public volatile JSONObject config;

    /**
     * Takes the server's network config (TncDomainConfigManager.applyConfig). The config is kept; no
     * HTTPDNS setting is read from it here.
     */
    public void applyConfig(JSONObject data) {
        this.config = data;
    }
}
