/*
 * Keeps an in-memory cache of typed values in front of Keva stores, keyed by repo name and then by
 * key. A repo must be registered with openRepo before any get or put. For an unknown repo, or an
 * empty repo or key name, getters return their default and puts do nothing. Getters load a missing
 * key from the store once and cache it as clean. Puts update the cache, mark the entry dirty and
 * post a flush message that FlushHandler handles on the main looper 500 ms later, so a burst of
 * writes to one repo leads to one flush.
 */
package app.feed;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Objects;

public final class KevaCacheManager {

    /**
     * Filled only by openRepo, which never replaces an existing entry.
     */
    public final HashMap<String, KevaRepo> repos = new HashMap<String, KevaRepo>();

    public final FlushHandler handler;

    /**
     * Shared instance. Its FlushHandler is created in the constructor and bound to the main
     * looper.
     */
    public static final KevaCacheManager instance = new KevaCacheManager();

    public KevaCacheManager() {
        Looper looper = Looper.getMainLooper();
        this.handler = new FlushHandler(this, looper);
    }

    /**
     * Example: the first getInt for key k reads keva.getInt(k, 0), say 7, caches 7 as a clean
     * type-3 entry and returns 7. Later calls return the cached value, including values from
     * putInt that have not been flushed yet.
     */
    public final int getInt(String repo, String keyName) {
        if (TextUtils.isEmpty(repo) ||
                TextUtils.isEmpty(keyName)) {
            return 0;
        }

        if(!repos.containsKey(repo)) {
            return 0;
        }

        KevaRepo repoObj = repos.get(repo);
        if (repoObj == null) {
            return 0;
        }

        HashMap<String, CacheValue> cache = repoObj.cache;
        // Loading and caching happen under the repo object's lock, the same lock that KevaRepo's
        // put methods take.
        synchronized (repoObj) {
            if(!cache.containsKey(keyName)) {
                int val2 = repoObj.keva.getInt(keyName, 0);
                repoObj.cache.put(keyName, new CacheValue(Integer.valueOf(val2), 3, false));
                return val2;
            }
        }

        CacheValue item = repoObj.cache.get(keyName);
        Object objItem;
        if (item != null) {
            objItem = item.value;
        }
        else {
            objItem = null;
        }
        Object itemValue = Objects.requireNonNull(objItem, "");
        // Each key must be read with the type it was cached as. An entry cached as a long or a
        // string makes this cast throw ClassCastException.
        int val3 = ((Integer) itemValue).intValue();
        return val3;
    }

    /**
     * Does the same work as KevaRepo's put methods, inline. A new key is cached as a dirty type-2
     * entry; an existing entry gets the new value and is marked dirty.
     */
    public final void putBoolean(String repo, String keyName, boolean value) {
        KevaRepo repoObj;
        if (TextUtils.isEmpty(repo) ||
                TextUtils.isEmpty(keyName)) {
            return;
        }

        if(!repos.containsKey(repo)) {
            return;
        }

        repoObj = repos.get(repo);

        if (repoObj != null) {
            synchronized (repoObj) {
                if (!repoObj.cache.containsKey(keyName)) {
                    repoObj.cache.put(keyName, new CacheValue(Boolean.valueOf(value), 2, true));
                } else {
                    CacheValue item = repoObj.cache.get(keyName);
                    if (item != null) {
                        item.value = Boolean.valueOf(value);
                    }
                    item = repoObj.cache.get(keyName);
                    if (item != null) {
                        item.dirty = true;
                    }
                }
            }
        }

        // The flush is scheduled after the lock is released, even when the map holds a null repo
        // for this name.
        this.scheduleFlush(repo);
    }

    public final void putString(String repo, String keyName, String value) {
        KevaRepo repoObj;
        if (TextUtils.isEmpty(repo) ||
                TextUtils.isEmpty(keyName)) {
            return;
        }

        if(!repos.containsKey(repo)) {
            return;
        }

        repoObj = repos.get(repo);

        if (repoObj != null) {
            repoObj.putString(keyName, value);
        }

        this.scheduleFlush(repo);
    }

    public final void putInt(String repo, String keyName, int value) {
        KevaRepo repoObj;
        if (TextUtils.isEmpty(repo) ||
                TextUtils.isEmpty(keyName)) {
            return;
        }

        if(!repos.containsKey(repo)) {
            return;
        }

        repoObj = repos.get(repo);

        if (repoObj != null) {
            repoObj.putInt(keyName, value);
        }

        this.scheduleFlush(repo);
    }

    public final void putLong(String repo, String keyName, long value) {
        KevaRepo repoObj;
        if (TextUtils.isEmpty(repo) ||
                TextUtils.isEmpty(keyName)) {
            return;
        }

        if(!repos.containsKey(repo)) {
            return;
        }

        repoObj = repos.get(repo);

        if (repoObj != null) {
            repoObj.putLong(keyName, value);
        }

        this.scheduleFlush(repo);
    }

    /**
     * Unlike getInt, the caller's default x is passed to the store. It is also returned for empty
     * names or an unknown repo. The loaded value is cached as a clean type-4 entry.
     */
    public final long getLong(String repo, String keyName, long x) {
        if (TextUtils.isEmpty(repo) ||
                TextUtils.isEmpty(keyName)) {
            return x;
        }

        if(!repos.containsKey(repo)) {
            return x;
        }

        KevaRepo repoObj = repos.get(repo);
        if (repoObj == null) {
            return x;
        }

        HashMap<String, CacheValue> cache = repoObj.cache;
        synchronized (repoObj) {
            if(!cache.containsKey(keyName)) {
                long val2 = repoObj.keva.getLong(keyName, x);
                repoObj.cache.put(keyName, new CacheValue(Long.valueOf(val2), 4, false));
                return val2;
            }
        }

        CacheValue item = repoObj.cache.get(keyName);
        Object objItem;
        if (item != null) {
            objItem = item.value;
        }
        else {
            objItem = null;
        }
        Object itemValue = Objects.requireNonNull(objItem, "");
        long val3 = ((Long) itemValue).longValue();
        return val3;
    }

    /**
     * The whole lookup runs under the repo lock. Whatever the store returns is cached as a clean
     * type-6 entry. A cached null makes each later call return its own x.
     */
    public final String getString(String repo, String keyName, String x) {
        if (TextUtils.isEmpty(repo) ||
                TextUtils.isEmpty(keyName)) {
            return x;
        }

        if(!repos.containsKey(repo)) {
            return x;
        }

        KevaRepo repoObj = repos.get(repo);
        if (repoObj == null) {
            return x;
        }

        HashMap<String, CacheValue> cache = repoObj.cache;
        String localStr;
        synchronized (repoObj) {
            if(!cache.containsKey(keyName)) {
                localStr = repoObj.keva.getString(keyName, x);
                repoObj.cache.put(keyName, new CacheValue(localStr, 6, false));
            }
            else {
                CacheValue item = repoObj.cache.get(keyName);

                Object objItem;
                if(item != null) {
                    objItem = item.value;
                }
                else {
                    objItem = null;
                }
                // A null cached value falls back to x.
                Object itemValue = objItem;

                if (((String) itemValue) != null) {
                    localStr = (String) itemValue;
                }
                else {
                    localStr = x;
                }
            }
        }

        if (localStr != null) {
            return localStr;
        }
        return x;
    }

    // Replaces any pending flush of this repo with one 500 ms from now.
    public void scheduleFlush(String keyName) {
        this.handler.removeMessages(1, keyName);
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = keyName;
        // Code 1 is the only code FlushHandler acts on, and obj carries the repo name it looks up.
        this.handler.sendMessageDelayed(msg, 500L);
    }

    /**
     * Creates a KevaRepo, which opens its store, at most once per name. Later calls keep the
     * existing cache.
     */
    public final void openRepo(String repo) {
        if(this.repos.containsKey(repo)) {
            return;
        }
        else {
            this.repos.put(repo, new KevaRepo(repo));
        }
    }
}
