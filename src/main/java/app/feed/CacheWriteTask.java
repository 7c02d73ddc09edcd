/*
 * Defers the cache write that CachedSessionInfo's constructor makes when it runs off the pool
 * thread, carrying a copy of each constructor argument.
 */
package app.feed;

// Writes the session data into the session's cache manager
public final class CacheWriteTask implements Runnable {
    public CachedSessionInfo sessionInfo;
    public String sessionId;
    public long versionCode;
    public long launchTime;
    public long updateTime;
    public String versionName;

    public CacheWriteTask(CachedSessionInfo cachedSessionInfo, String sessionId, long versionCode, long launchTime, long updateTime, String versionName) {
        this.sessionInfo = cachedSessionInfo;
        this.sessionId = sessionId;
        this.versionCode = versionCode;
        this.launchTime = launchTime;
        this.updateTime = updateTime;
        this.versionName = versionName;
    }

    @Override
    public final void run() {
        // Same order as the inline path: the session id goes in first, then the version fields.
        this.sessionInfo.cacheManager.LB(this.sessionId);
        this.sessionInfo.cacheManager.L(this.versionCode, this.launchTime, this.updateTime, this.versionName);
    }
}
