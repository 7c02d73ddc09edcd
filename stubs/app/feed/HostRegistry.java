package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plain stand-in for the verification SDK's host table: setHost keeps the host given for a
 * region. No verification client is present here to read it.
 */
public final class HostRegistry {

    private static final Map<String, String> HOSTS = new ConcurrentHashMap<>();

    private HostRegistry() {
    }

    public static void setHost(String region, String host) {
        HOSTS.put(region, host);
    }
}
