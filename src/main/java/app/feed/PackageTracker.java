/*
 * Holds timing, size and retry figures for one package update, plus entries keyed by the kind of
 * update. getEntryFor maps an UpdatePackage to fallback_, patch_ or full_. getOrCreateEntry then
 * returns the stored entry for that key or creates and stores one.
 */
package app.feed;

import com.bytedance.geckox.model.UpdatePackage;

import java.util.HashMap;
import java.util.Map;

public class PackageTracker {
    public long bytesPerSecond;
    public long pendingBytes;
    public boolean isCancelled;
    public boolean isPaused;
    public long sslTime;
    public int priority;
    public long startTime;
    public long lastUpdateTime;
    public long totalBytes;
    public long elapsedTime;
    public long connectTime;
    public long readTime;
    public long queueTime;
    public long writeTime;
    public long lastAccessTime;
    public long dnsTime;
    public long timeoutMillis;
    /**
     * Filled only through getEntryFor, so it holds at most three entries, one per key.
     */
    public Map<String, TrackedPackageEntry> entries = new HashMap<>();
    public int maxRetries;
    public boolean isFromCache;
    public boolean isDiffEnabled;
    public long patchSize;
    public int attemptCount;
    public long downloadedBytes;
    public int failCount;
    public long endTime;
    /** The code and message of the step that failed last (FinalizeTask.setError); 0 and null until one fails. */
    public int errorCode;
    public String errorMsg;

    /**
     * Only a newly created entry is marked temporary when needs is false. An existing entry keeps
     * its flag, so the first call for a key decides it.
     */
    private TrackedPackageEntry getOrCreateEntry(String key, boolean needs) {
        TrackedPackageEntry entry = entries.get(key);
        if (entry == null) {
            entry = new TrackedPackageEntry(key);
            entries.put(key, entry);
            if (!needs) {
                entry.isTemporary = true;
            }
        }
        return entry;
    }

    public final TrackedPackageEntry getEntryFor(UpdatePackage pkg, boolean needs) {
        String key;
        // The fallback flag is checked first, so a package with both isZstdFallback and
        // updateWithPatch set goes to fallback_.
        if (pkg.isZstdFallback) {
            key = "fallback_";
        } else if (pkg.updateWithPatch) {
            key = "patch_";
        } else {
            key = "full_";
        }
        return getOrCreateEntry(key, needs);
    }
}
