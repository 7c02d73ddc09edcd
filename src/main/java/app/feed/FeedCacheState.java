/*
 * Produces a cache key string and a per-entry allow map for the feed cache strategy. setDataState,
 * setCacheData and setCacheKey each publish a value at most once and release a one-count latch.
 * loadCacheState takes the first available value in that order, waiting on the latches with
 * timeouts. It pairs that value with an entry:0/1 list built against the strategy's allow list.
 * fetchCacheState stores a non-blocking result under cacheLock, and getCacheState chooses between
 * that result and a fresh blocking load.
 */
package app.feed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Feed cache state helper. Waits on the filled values with timeouts and reports cache strategy usage.
 */
public final class FeedCacheState {
    public static volatile boolean cacheDataReady;
    public static volatile boolean dataFilled;
    public static volatile String cacheData = "";
    public static volatile String cacheKeyValue = "";
    public static volatile String cacheKey = "";
    public static volatile boolean cacheReady;
    public static volatile boolean cacheFilled;
    public static volatile String cacheDataValue = "";
    public static CountDownLatch cacheLatch = new CountDownLatch(1);
    public static CountDownLatch dataLatch = new CountDownLatch(1);
    public static volatile boolean dataLatchDone;
    public static volatile boolean cacheDone;
    public static volatile String cacheDataString = "";
    public static volatile String dataKeyString = "";
    public static volatile String cacheSource = "";
    public static int cacheCount = -1;
    public static int cacheState = -1;
    public static int cacheStep = -1;
    public static Object cacheLock = new Object();

    public static boolean hasCacheData() {
        String first = (String) fetchCacheState().first;
        // True when the stored key part is non-empty, so it reflects only what was available at
        // the first fetch.
        return !(first.length() == 0);
    }

    public static void reportCacheUsage() {
        SystemClock.uptimeMillis();
        FeedLoadListener strategy = CacheConfig.getCacheStrategy();
        strategy.onFinish();
    }

    public static Tuple2<String, String> fetchCacheState() {
        SystemClock.uptimeMillis();
        // Checked again under cacheLock so only one thread runs the load. After that, every call
        // returns the same pair, even if values arrive later.
        if (!cacheReady) {
            synchronized (cacheLock) {
                if (!cacheReady) {
                    String[] values = CacheConfig.getCacheStrategy().getStrings();
                    cacheSource = values[0] == null ? "" : values[0];
                    Tuple2<String, String> loaded = loadCacheState(false);
                    cacheKey = loaded.first;
                    cacheDataString = loaded.second;
                    cacheReady = true;
                }
            }
        }
        String key = cacheKey;
        String value = cacheDataString;
        return new Tuple2<>(key, value);
    }

    public static Tuple2<String, String> getCacheState() {
        SystemClock.uptimeMillis();
        // With FeedBoolSettingOne on, each call runs a fresh blocking load instead of using the
        // stored one.
        if (!FeedBoolSettingOne.getValue()) {
            return fetchCacheState();
        }
        return loadCacheState(true);
    }

    public static Tuple2<String, String> loadCacheState(boolean blocking) {
        Tuple2<Boolean, String> result = dataFilled
                ? new Tuple2<>(Boolean.TRUE, cacheData)
                : new Tuple2<>(Boolean.FALSE, "");

        // Blocking mode waits for setCacheData up to 1000 ms, or 1000 plus FeedLongSettingFive
        // when FeedBoolSettingTwo is on (500 gives 1500 ms), then only checks setCacheKey.
        // Non-blocking mode only checks setCacheData, then waits up to 1000 ms for setCacheKey.
        if (blocking) {
            if (!result.first) {
                long delay = 1000;
                if (FeedBoolSettingTwo.getValue()) {
                    delay = 1000L + FeedLongSettingFive.getValue();
                }
                result = awaitCacheKey(delay);
            }
            if (!result.first) {
                result = awaitCacheData(-1L);
            }
        } else {
            if (!result.first) {
                result = awaitCacheKey(-1L);
            }
            if (!result.first) {
                result = awaitCacheData(1000);
            }
        }

        // key is "" when nothing was published in time.
        String key = result.second;
        Map<String, Integer> map = new HashMap<>();
        if (FeedBoolSettingOne.getValue()) {
            String[] values = CacheConfig.getCacheStrategy().getStrings();
            String configValue = values[1];
            // Example: allow list "b,c" and key "a,b,,a" give a:0 and b:1. Empty parts are
            // skipped, repeats collapse, and HashMap order decides the output order.
            List<String> parts = CharSequenceSearchUtils.split(configValue == null ? "" : configValue, new char[]{','});
            Set<String> allowSet = CollectionReadUtils.toSet(parts);
            List<String> dataParts = CharSequenceSearchUtils.split(key, new char[]{','});
            for (String s : dataParts) {
                if (s.length() > 0) {
                    map.put(s, allowSet.contains(s) ? 1 : 0);
                }
            }
        }

        List<String> entries = new ArrayList<>(map.size());
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            entries.add(entry.getKey() + ":" + entry.getValue().intValue());
        }
        // With FeedBoolSettingOne off the map stays empty, so the second value comes from an empty
        // list.
        String combined = CollectionReadUtils.joinToString(entries, ",", null, null, 0, null, null, 62);
        return new Tuple2<>(key, combined);
    }

    /**
     * Releases both latches, so pending waits end at once even when their own value is still
     * unset.
     */
    public static void setDataState(String data) {
        if (!dataFilled) {
            cacheData = data;
            dataFilled = true;
            signalDataLatch();
            signalCacheLatch();
        }
    }

    /**
     * Only the first call takes effect; later values are ignored.
     */
    public static void setCacheData(String data) {
        if (!cacheDataReady) {
            cacheKeyValue = data;
            cacheDataReady = true;
            signalDataLatch();
        }
    }

    public static void setCacheKey(String key) {
        if (!cacheFilled) {
            cacheDataValue = key;
            cacheFilled = true;
            signalCacheLatch();
        }
    }

    public static Tuple2<Boolean, String> awaitCacheKey(long timeoutMs) {
        if (cacheDataReady) {
            return new Tuple2<>(Boolean.TRUE, cacheKeyValue);
        }
        // A timeout of zero or less only checks the flag without waiting. A timeout or an
        // interrupt ends the wait, and the flag is then read again.
        if (timeoutMs <= 0) {
            return new Tuple2<>(Boolean.FALSE, "");
        }
        try {
            dataLatch.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (Throwable ignored) {
        }
        return cacheDataReady
                ? new Tuple2<>(Boolean.TRUE, cacheKeyValue)
                : new Tuple2<>(Boolean.FALSE, "");
    }

    public static Tuple2<Boolean, String> awaitCacheData(long timeoutMs) {
        if (cacheFilled) {
            return new Tuple2<>(Boolean.TRUE, cacheDataValue);
        }
        if (timeoutMs <= 0) {
            return new Tuple2<>(Boolean.FALSE, "");
        }
        try {
            cacheLatch.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (Throwable ignored) {
        }
        return cacheFilled
                ? new Tuple2<>(Boolean.TRUE, cacheDataValue)
                : new Tuple2<>(Boolean.FALSE, "");
    }

    /**
     * The done flag limits countDown to one call per latch; with a count of one, the first call
     * already reaches zero.
     */
    public static void signalCacheLatch() {
        if (!cacheDone) {
            cacheLatch.countDown();
            cacheDone = true;
        }
    }

    public static void signalDataLatch() {
        if (!dataLatchDone) {
            dataLatch.countDown();
            dataLatchDone = true;
        }
    }
}
