package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;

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
}
