/*
 * Load and save results of QuicConfigCache, held in atomics and a volatile field so that loader
 * and file tasks on other threads see the updates. A value of -1 marks a size, duration or state
 * not yet recorded.
 */
package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class CacheStats {
    public volatile Throwable error;
    public AtomicLong loadDuration = new AtomicLong(-1);
    public AtomicBoolean loaded = new AtomicBoolean(true);

    public AtomicInteger status;

    public CacheStats() {
        int code = CacheFileState.NONE.code;
        this.status = new AtomicInteger(code);
        this.fileSize = new AtomicLong(-1);
        this.error = null;
    }
    public AtomicLong fileSize;
}
