/*
 * Holds route-selection settings in atomics, so threads can read and change them without locks.
 * The defaults are 3 retries, max ages of 1800 and 86400 seconds, a failure count of 0, and both
 * flags off.
 */
package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SpeedConfig
{
    public AtomicInteger maxRetries;
    public AtomicInteger maxAgeSeconds;
    public AtomicInteger failureCount;
    public AtomicBoolean enabled;
    public AtomicInteger longMaxAgeSeconds;
    public AtomicBoolean forceRefresh;
    
    public SpeedConfig() {
        this.maxRetries = new AtomicInteger(3);
        this.maxAgeSeconds = new AtomicInteger(1800);
        this.failureCount = new AtomicInteger(0);
        this.enabled = new AtomicBoolean(false);
        this.longMaxAgeSeconds = new AtomicInteger(86400);
        this.forceRefresh = new AtomicBoolean(false);
    }
}
