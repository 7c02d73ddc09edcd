/*
 * Keeps PreloadSession entries in a 100-entry LRU cache, keyed by string and reached through the
 * shared INSTANCE. Both methods lock the manager and return null for a null or empty key.
 * getOrCreateSession makes a session with the key and speed -3 when none exists; getSession only
 * reads.
 */
package com.ss.android.ugc.aweme.video.preload;

import android.text.TextUtils;
import android.util.LruCache;

public final class PreloadSessionManager {
    public static final PreloadSessionManager INSTANCE = new PreloadSessionManager();
    public LruCache<String, PreloadSession> sessionCache = new LruCache<>(100);

    public static class PreloadSession {
        public String key;
        public String sourceId;
        public int speed = -3;
    }

    public final synchronized PreloadSession getOrCreateSession(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        PreloadSession preloadSession = this.sessionCache.get(str);
        if (preloadSession == null) {
            preloadSession = new PreloadSession();
            preloadSession.key = str;
            preloadSession.speed = -3;
        }
        // The entry is put back whether it was just created or already existed, so a found session
        // is stored again under the same key.
        this.sessionCache.put(str, preloadSession);
        return preloadSession;
    }

    public final synchronized PreloadSession getSession(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return this.sessionCache.get(str);
    }
}
