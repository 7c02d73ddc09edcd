/*
 * Extends the plain session with a CacheManager over the configured cache directory. The version
 * constructor writes the id and version fields to the cache, inline on the pool thread or posted
 * as a CacheWriteTask otherwise. Setters keep the value in memory and write it through to a named
 * cache entry. Getters prefer the in-memory value and fall back to the cache, passing 0. Version
 * fields are read through one lazily built SessionSnapshot that is kept once made.
 */
package app.feed;

import android.text.TextUtils;

import com.bytedance.crash.monitor.CacheManager;

import java.io.File;

// Session info that falls back to, and writes through to, the file cache
public class CachedSessionInfo extends SessionInfo {
    public SessionSnapshot snapshotCache;
    public final CacheManager cacheManager;

    public CachedSessionInfo() {
        // The no-argument form opens the cache without a session id and writes nothing.
        File file = CrashConfig.getInstance().cacheDir;
        this.cacheManager = new CacheManager(file);
    }

    public CachedSessionInfo(String sessionId, long versionCode, long launchTime, long updateTime, String versionName) {
        super(sessionId, versionCode, launchTime, updateTime, versionName);
        File file = CrashConfig.getInstance().cacheDir;
        this.cacheManager = new CacheManager(file, sessionId);
        // On the pool thread the write runs at once; elsewhere it is posted to that thread, so it
        // lands after the constructor returns.
        if (Thread.currentThread() == TaskTypePoolExecutor.getThread()) {
            this.cacheManager.LB(sessionId);
            this.cacheManager.L(versionCode, launchTime, updateTime, versionName);
        } else {
            TaskTypePoolExecutor.post(new CacheWriteTask(this, sessionId, versionCode, launchTime, updateTime, versionName));
        }
    }

    @Override
    public String resolveDid(String defaultDid) {
        if (!TextUtils.isEmpty(this.deviceId)) {
            return this.deviceId;
        }
        // An empty cached value also falls back. For example, a blank deviceId and an empty cache
        // yield defaultDid.
        String cachedDid = this.cacheManager.L(0L);
        return TextUtils.isEmpty(cachedDid) ? defaultDid : cachedDid;
    }

    @Override
    public final void setChannel(String channel) {
        this.channel = channel;
        CacheManager cacheManager = this.cacheManager;
        // Each setter writes to its own entry suffix, .chn, .did or .uid, with the uid stored as
        // decimal text.
        cacheManager.L(".chn").update(cacheManager.L, ".chn", channel);
    }

    @Override
    public String getSessionId() {
        // Only null falls back to the cache; an empty id is returned as is.
        if (this.sessionId != null) {
            return this.sessionId;
        }
        return this.cacheManager.LB(0L);
    }

    @Override
    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        CacheManager cacheManager = this.cacheManager;
        cacheManager.L(".did").update(cacheManager.L, ".did", deviceId);
    }

    @Override
    public String getChannel() {
        if (this.channel != null) {
            return this.channel;
        }
        return this.cacheManager.LC(0L);
    }

    @Override
    public long getUid() {
        // A uid of 0 counts as unset, so a stored uid of 0 is always read from the cache instead.
        if (this.uid != 0L) {
            return this.uid;
        }
        return this.cacheManager.LBL(0L);
    }

    @Override
    public SessionSnapshot getSnapshot() {
        SessionSnapshot sessionSnapshot;
        if (this.snapshotCache != null) {
            return this.snapshotCache;
        }
        // The in-memory fields are used only when both name and code are set. Otherwise the cached
        // snapshot is used, or a zero one with name "0" if none is cached.
        if (this.versionName == null || this.versionCode == 0L) {
            sessionSnapshot = this.cacheManager.LCC(0L);
            if (sessionSnapshot == null) {
                sessionSnapshot = new SessionSnapshot(0L, 0L, 0L, "0");
            }
        } else {
            sessionSnapshot = new SessionSnapshot(this.versionCode, this.launchTime, this.updateTime, this.versionName);
        }
        // The first result is kept, so later changes to the version fields or the cache don't show
        // in these getters.
        this.snapshotCache = sessionSnapshot;
        return sessionSnapshot;
    }

    @Override
    public long getVersionCode() {
        return getSnapshot().versionCode;
    }

    @Override
    public final void setUid(long uid) {
        this.uid = uid;
        CacheManager cacheManager = this.cacheManager;
        cacheManager.L(".uid").update(cacheManager.L, ".uid", String.valueOf(uid));
    }

    @Override
    public long getLaunchTime() {
        return getSnapshot().launchTime;
    }

    @Override
    public long getUpdateTime() {
        return getSnapshot().updateTime;
    }

    @Override
    public String getVersionName() {
        return getSnapshot().versionName;
    }
}
