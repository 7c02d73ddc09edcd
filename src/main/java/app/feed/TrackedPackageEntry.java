/*
 * A record in PackageTracker.entries, one per update kind. createdAt comes from uptimeMillis, so
 * it leaves out deep sleep and restarts at boot.
 */
package app.feed;

import android.os.SystemClock;

public final class TrackedPackageEntry {
    public int retryCount;
    public boolean isReady;
    public String md5;
    public String version;
    public int versionCode;

    public String key;
    public long createdAt;
    public boolean isTemporary;

    public TrackedPackageEntry(String key) {
        this.key = key;
        this.createdAt = SystemClock.uptimeMillis();
    }
}
