/*
 * Holds resolver tuning values and host lists in volatile fields and copy-on-write lists, so
 * threads can read them while another thread updates them.
 */
package app.feed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DnsConfig {
    public volatile int minTtlSeconds = 60;
    public volatile boolean enabled;
    public final CopyOnWriteArrayList<String> asyncHosts = new CopyOnWriteArrayList();
    public volatile int batchSize = 100;
    public volatile int retryCount = 5;
    public final CopyOnWriteArrayList<String> preloadHosts = new CopyOnWriteArrayList();
    public volatile int maxTtlSeconds = 600;
    public volatile int expireSeconds = 1800;
}
