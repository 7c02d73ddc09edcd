/*
 * Singleton feed-load listener that serves a feed restored from disk at cold boot, and static
 * helpers that keep the cache it reads from. The helpers download videos into per-id cache files,
 * check that every id in a comma-separated list has its file, and read feed.json once. They also
 * check a stored timestamp for expiry. The listener callbacks share volatile static flags:
 * onResult or onRefresh runs setup only once, and getFeedList hands the cached feed out a single
 * time. isLoaded and isEmpty read and clear the flags that getFeedList sets. markCacheReady opens
 * a latch that onFinish waits on for a short time.
 */
package app.feed;

import tasks.MediaCallable;
import Y.ACallableS2S0200000_1;
import Y.ACallableS4S0100000_1;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;
import com.ss.android.ugc.aweme.player.PlayerFactory;
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;
import com.ss.android.ugc.aweme.utils.GsonHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public final class ColdBootFeedCacheManager extends FeedLoadListener {
    /**
     * Set true by onResult and false by onRefresh, whichever of them runs first.
     */
    public static volatile boolean cacheReady;
    /**
     * Raised when getFeedList hands out a feed and cleared by the next isLoaded call.
     */
    public static volatile boolean hasPendingFeed;
    /**
     * Comma-separated ids matched by shouldSkip and reported by isCached and getStrings; onResume
     * empties it.
     */
    public static volatile String cachedIds;
    /**
     * Guards startFeedCacheLoad so the writer task is scheduled at most once; nothing in this
     * class clears it.
     */
    public static volatile boolean cacheRequested;
    /**
     * Set when getFeedList returns a cached feed; isEmpty reads and clears it, and so does
     * invalidateCache.
     */
    public static volatile boolean feedFromCache;
    /**
     * Feed waiting to be served; getFeedList takes it and sets the field to null.
     */
    public static volatile FeedItemList cachedFeed;
    /**
     * Lets only the first of onResult and onRefresh do its setup.
     */
    public static volatile boolean cacheInitialized;
    /**
     * Set by markCacheReady so onFinish stops waiting on the latch.
     */
    public static volatile boolean cacheLatchDone;
    /**
     * Guards onStart so the cleaner task is started only once.
     */
    public static boolean prefetchStarted;
    public static final ColdBootFeedCacheManager INSTANCE = new ColdBootFeedCacheManager();
    /**
     * Single-count latch released by markCacheReady; onFinish waits on it.
     */
    public static CountDownLatch readyLatch = new CountDownLatch(1);
    /**
     * Monitor held while getFeedList reads cachedFeed.
     */
    public static Object lock = new Object();
    public static volatile boolean cacheEnabled = true;

    /**
     * Reuses the directory stored in CacheDirHolder and falls back to the context's cache
     * directory only when none is stored or it is not flagged ready.
     */
    public static File getFeedCacheDir(Context context) {
        if (CacheDirHolder.cacheDir == null || !CacheDirHolder.cacheDirReady) {
            CacheDirHolder.cacheDir = context.getCacheDir();
        }
        return CacheDirHolder.cacheDir;
    }

    /**
     * Hands the status code and duration to a MediaCallable on the task executor; the call itself
     * returns at once.
     */
    public static void reportEvent(int statusCode, Integer durationMs) {
        TaskExecutor.submit(new MediaCallable(statusCode, durationMs, 1));
    }

    /**
     * Copies a successful response body into the cache file for path and returns true only when
     * the stream has ended and the file length equals the Content-Length header. Example: a header
     * of 5000 with 5000 bytes written gives true and queues a follow-up task. With no usable
     * header the expected length stays 0, so only an empty body matches. An empty path, an
     * unsuccessful response, a null body or stream, or a missing cache path gives false.
     */
    public static boolean downloadVideoTo(Aweme aweme, ApiCallResponse<ResponseBody> response, String path) {
        boolean saved = false;
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (response.raw.isSuccessful() && response.body != null) {
            InputStream byteStream = response.body.stream();
            long contentLength = 0L;
            if (response.raw != null && response.raw.headers != null && response.raw.headers.size() > 0) {
                Iterable<HttpHeader> headers = response.raw.headers;
                Collection<Unit> results = new ArrayList<>(CollectionSizeHintUtils.collectionSizeOrDefault(headers, 10));
                for (HttpHeader header : headers) {
                    if ("Content-Length".equalsIgnoreCase(header.name)) {
                        try {
                            // Unparsable values are ignored; when several Content-Length headers
                            // are present, the last parsable one wins.
                            contentLength = Long.parseLong(header.value);
                        } catch (Exception e) {
                        }
                    }
                    results.add(Unit.INSTANCE);
                }
            }
            if (byteStream != null) {
                // With no cache location the stream is closed here, because the finally block
                // below does not cover this path.
                String cacheFilePath = FeedCacheFiles.getCachePath(path);
                if (cacheFilePath == null) {
                    MediaFileChecks.closeQuietly(byteStream);
                    return false;
                }

                OutputStream outputStream = null;
                try {
                    byte[] buffer = new byte[8192];
                    outputStream = new FileOutputStream(cacheFilePath);
                    while (true) {
                        int read = byteStream.read(buffer);
                        // A read of 0 bytes just loops again; only -1, the end of the stream,
                        // finishes the copy.
                        if (read > 0) {
                            outputStream.write(buffer, 0, read);
                        } else if (read < 0) {
                            File downloadedFile = new File(cacheFilePath);
                            // On a length mismatch the written file stays on disk and false is
                            // returned.
                            if (downloadedFile.length() == contentLength) {
                                TaskExecutor.submit(new ACallableS2S0200000_1(response, aweme, 21));
                                saved = true;
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any read or write failure queues a failure event and leaves saved false.
                    TaskExecutor.submit(VideoRequestFailEvent.INSTANCE);
                } finally {
                    // Both streams are closed on every path once the copy has started; errors
                    // while closing are ignored.
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        byteStream.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        return saved;
    }

    /**
     * Picks the URL to download, then delegates the copy to downloadVideoTo. A low bit rate, or a
     * high bit rate under data saver, asks the player service for its play URL. Otherwise the
     * first entry of the play address list is used, which needs a video, a play address and a
     * non-empty list.
     */
    public static boolean cacheVideo(Aweme aweme, String path) {
        String videoUrl;
        if (aweme == null) {
            return false;
        }
        Video video = aweme.video;
        if (video != null) {
            UrlModel playAddr = video.getPlayAddr();
            if (playAddr != null) {
                List<String> urlList = playAddr.urlList;
                if (urlList != null) {
                    CollectionReadUtils.normalize(urlList);
                }
            }
        }
        if (FeedCacheBitRate.isLowBitRate()) {
            videoUrl = SimKitServiceLocator.getService().getPlayUrl(PlayerFactory.createPlayer(aweme, new LinkedHashMap<>(), null));
        } else if (FeedCacheBitRate.isHighBitRate() && DataSaverManager.isDataSaverMode()) {
            videoUrl = SimKitServiceLocator.getService().getPlayUrl(PlayerFactory.createPlayer(aweme, new LinkedHashMap<>(), null));
        } else {
            videoUrl = aweme.video.getPlayAddr().urlList.get(0);
        }
        // The success event is queued before the download is attempted.
        TaskExecutor.submit(VideoRequestSuccessEvent.INSTANCE);
        ApiCallResponse<ResponseBody> response;
        try {
            response = FeedCacheUtils.downloadVideo(videoUrl);
            // A null response returns false without any report, while a thrown error is first
            // reported through a task.
            if (response == null) {
                return false;
            }
        } catch (Exception e) {
            TaskExecutor.submit(new ACallableS4S0100000_1(e, 72));
            return false;
        }
        return downloadVideoTo(aweme, response, path);
    }

    /**
     * Splits ids on commas and returns true only if every id has a non-empty cache path whose file
     * exists. Example: for "a,b" with only a's file present, the loop stops at b and returns
     * false. A null or empty string also gives false.
     */
    public static boolean areCachedFilesValid(String ids) {
        if (ids == null || ids.length() == 0) {
            return false;
        }
        List<String> list = StringSearchKt.split(ids, new char[]{','});
        if (list == null || list.isEmpty()) {
            return false;
        }
        Collection<Unit> results = new ArrayList<>(CollectionSizeHintUtils.collectionSizeOrDefault(list, 10));
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            String cachePath = FeedCacheFiles.getCachePath(iterator.next());
            if (TextUtils.isEmpty(cachePath) || !new File(cachePath).exists()) {
                return false;
            }
            results.add(Unit.INSTANCE);
        }
        return true;
    }

    /**
     * Schedules FeedCacheWriter on the shared executor once, and only when the stored group key is
     * empty, has expired, or names a missing file; a current and complete cache schedules nothing.
     */
    public static void startFeedCacheLoad() {
        FeedCacheStore.getGroupKey();
        if (!cacheRequested && (TextUtils.isEmpty(FeedCacheStore.getGroupKey()) || isCacheExpired() || !areCachedFilesValid(FeedCacheStore.getGroupKey()))) {
            cacheRequested = true;
            ThreadPools.getExecutor().execute(FeedCacheWriter.INSTANCE);
        }
    }

    /**
     * Reads cacheDir/feedCache/feed.json with Gson and deletes the file after reading, so a
     * non-empty feed is served only once. A parse error leaves the result null but still deletes
     * the file; a missing application context or a missing file gives null.
     */
    public static FeedItemList loadFeedCache() {
        FeedItemList feedItemList = null;
        Application feedApplicationContext = AppEnvironmentHolder.application;
        if (feedApplicationContext != null) {
            StringBuilder sb = new StringBuilder();
            File cacheDir = getFeedCacheDir(AppEnvironmentHolder.application);
            String filePath = sb.append(cacheDir.getAbsolutePath()).append(File.separator).append("feedCache").append(File.separator).append("feed.json").toString();
            File cacheFile = new File(filePath);
            if (cacheFile.exists()) {
                JsonReader reader = null;
                try {
                    reader = new JsonReader(new FileReader(cacheFile));
                    feedItemList = (FeedItemList) GsonHolder.getInstance().getGson().fromJson(reader, FeedItemList.class);
                    // An empty cache is left on disk and reported as missing
                    if (feedItemList == null || feedItemList.getItems() == null || feedItemList.getItems().size() <= 0) {
                        return null;
                    }
                    cacheFile.getName();
                } catch (Exception e) {
                } finally {
                    MediaFileChecks.closeQuietly(reader);
                }
                cacheFile.delete();
            }
        }
        return feedItemList;
    }

    /**
     * Fetches the recommend feed with argument 6 and keeps any exception as an error code. It then
     * queues a report carrying that code, which is null on success, and returns the feed, or null
     * on failure.
     */
    public static FeedItemList obtainFeedFromServer() {
        TaskExecutor.submit(FeedRequestStartEvent.INSTANCE);
        ObjectRef errorRef = new ObjectRef<>();
        FeedItemList feedItemList = null;
        errorRef.element = null;
        try {
            feedItemList = FeedCacheUtils.fetchRecommendFeed2(6);
        } catch (Exception e) {
            errorRef.element = RequestErrorCodes.fromException(e, null);
        }
        TaskExecutor.submit(new ACallableS4S0100000_1(errorRef, 71));
        return feedItemList;
    }

    /** Drops the restored feed, so nothing is served from the cache. */
    public static void invalidateCache() {
        cachedFeed = null;
        feedFromCache = false;
    }

    public static void reportCacheMiss() {
        TaskExecutor.submit(PullOutCacheMissReporter.INSTANCE);
    }

    public static void markCacheReady() {
        // The flag is set before the countdown, so a later onFinish skips waiting entirely.
        cacheLatchDone = true;
        readyLatch.countDown();
    }

    /**
     * True when the stored cache time is 172800000 ms (48 hours) or more in the past; a missing
     * key reads as 0 and so counts as expired.
     */
    public static boolean isCacheExpired() {
        long cacheTime = FeedCacheStore.getKeva().getLong("feed_video_cache_time", 0L);
        return System.currentTimeMillis() - cacheTime >= 172800000L;
    }

    /**
     * Removes itemId from the comma-separated group key and stores the result. Example with key
     * "a,b,c": removing a strips "a," to give "b,c", and removing c strips ",c" to give "a,b". A
     * key that is just "a" becomes empty.
     */
    @Override
    public final void onError(String itemId) {
        if (TextUtils.isEmpty(itemId)) {
            return;
        }
        String groupKey = FeedCacheStore.getGroupKey();
        String it = groupKey;
        if (!(it == null || it.length() == 0) && StringSearchKt.containsText((CharSequence) groupKey, (CharSequence) itemId, false)) {
            FeedCacheStore.setGroupKey(groupKey.startsWith(itemId + ",") ? StringUtils.replace(groupKey, itemId + ",", "", false) : groupKey.startsWith(itemId) ? StringUtils.replace(groupKey, itemId, "", false) : StringUtils.replace(groupKey, "," + itemId, "", false));
        }
    }

    @Override
    public final void onIds(ArrayList<String> arrayList) {
    }

    /**
     * Acts only when it runs before onRefresh: it marks the cache ready and, if caching is
     * enabled, starts the cache load right away.
     */
    @Override
    public final void onResult(boolean isFirstLoad) {
        if (!cacheInitialized) {
            cacheInitialized = true;
            cacheReady = true;
            if (FeedCacheFiles.cacheEnabled) {
                startFeedCacheLoad();
            }
        }
    }

    /**
     * Read-and-clear: returns true once after each getFeedList call that returned a feed.
     */
    @Override
    public final boolean isLoaded() {
        boolean ready = hasPendingFeed;
        if (hasPendingFeed) {
            hasPendingFeed = false;
        }
        return ready;
    }

    /**
     * Runs FeedCacheCleaner on the shared executor the first time only.
     */
    @Override
    public final void onStart() {
        if (!prefetchStarted) {
            prefetchStarted = true;
            ThreadPools.getExecutor().execute(FeedCacheCleaner.INSTANCE);
        }
    }

    /**
     * True when itemId occurs anywhere in the cachedIds text; this is a text match, so "12" also
     * matches inside "123,45".
     */
    @Override
    public final boolean shouldSkip(String itemId) {
        if (itemId != null && cachedIds != null) {
            String ids = cachedIds;
            if (ids != null) {
                Boolean containsText = StringSearchKt.containsText((CharSequence) ids, (CharSequence) itemId, false);
                if (containsText != null) {
                    return containsText.booleanValue();
                }
            }
        }
        return false;
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
        // Emptying the ids makes shouldSkip and isCached return false until something sets them
        // again.
        cachedIds = "";
        ColdBootState.advanceBootStep(-100);
        FeedPreloadHelper.preloadIfEnabled();
    }

    /**
     * Hands the waiting feed out once. The read happens under lock, a non-null feed raises
     * hasPendingFeed and feedFromCache, and the field is then cleared so the next call returns
     * null.
     */
    @Override
    public final FeedItemList getFeedList() {
        FeedItemList result;
        synchronized (lock) {
            result = cachedFeed;
        }
        if (result != null) {
            hasPendingFeed = true;
            feedFromCache = true;
        }
        cachedFeed = null;
        return result;
    }

    /**
     * Acts only when it runs before onResult: it marks the cache not ready and leaves the load to
     * FeedCacheRefreshListener, which starts it when notified of the foreground.
     */
    @Override
    public final void onRefresh() {
        if (!cacheInitialized) {
            cacheInitialized = true;
            cacheReady = false;
            ActivityTracker.foregroundObservers.addObserver(FeedCacheRefreshListener.INSTANCE);
        }
    }

    @Override
    public final boolean hasMore() {
        return FeedCacheFiles.cacheEnabled;
    }

    /**
     * Blocks the caller for up to 500 ms until markCacheReady, then returns whether or not the
     * latch opened; once cacheLatchDone is set it returns at once.
     */
    @Override
    public final void onFinish() {
        if (!cacheLatchDone) {
            try {
                readyLatch.await(500L, TimeUnit.MILLISECONDS);
                return;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final String[] getStrings() {
        return new String[]{cachedIds, null};
    }

    /**
     * Read-and-clear of feedFromCache: true once after getFeedList has served a cached feed.
     */
    @Override
    public final boolean isEmpty() {
        boolean fromCache = feedFromCache;
        feedFromCache = false;
        return fromCache;
    }

    @Override
    public final boolean isCached() {
        String it = cachedIds;
        return it != null && it.length() != 0;
    }
}
