/*
 * Reconciles the on-disk cold-boot feed cache with the id string saved in FeedCacheStore while
 * holding ColdBootFeedCacheManager.lock, so the shared fields cachedIds and cachedFeed change
 * together. The run ends in one of four ways. With no saved ids, a hit report is queued. With an
 * expired cache, the files are removed and the saved ids cleared. With invalid files, the cache is
 * invalidated and the ids cleared. Otherwise the cached feed is loaded, filtered to the saved ids,
 * published and prefetched. markCacheReady runs in the finally block on every exit, including
 * returns from inside the lock and thrown exceptions.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;

/**
 * Restores the cached feed from the saved id string under ColdBootFeedCacheManager.lock. An expired cache
 * is deleted, invalid files invalidate the cache, and otherwise only items with a saved id are
 * kept.
 */
public final class FeedCacheCleaner implements Runnable {
    /**
     * The class has no fields, so this one instance serves every run.
     */
    public static final FeedCacheCleaner INSTANCE = new FeedCacheCleaner();

    @Override
    public final void run() {
        try {
            // This is set before the lock is taken, so it holds even when the method returns at
            // the empty-id check.
            FeedCacheFiles.cacheEnabled = true;
            synchronized (ColdBootFeedCacheManager.lock) {
                // The saved group key is read into the shared field before any check. The expiry
                // and invalid-file branches below reset both this field and the store to "".
                ColdBootFeedCacheManager.cachedIds = FeedCacheStore.getGroupKey();
                String savedIds = ColdBootFeedCacheManager.cachedIds;
                if (TextUtils.isEmpty(savedIds)) {
                    // With no saved ids there is nothing to restore, so only the hit report is
                    // queued and cachedFeed is left as it was.
                    TaskExecutor.execute(PullOutCacheHitReporter.INSTANCE);
                    return;
                }
                // Expiry is checked before file validity, so an expired cache is deleted outright
                // rather than only invalidated.
                if (ColdBootFeedCacheManager.isCacheExpired()) {
                    if (AppEnvironmentHolder.application != null) {
                        // The cache root comes from the application context. With no application,
                        // file deletion is skipped, but the saved ids are still cleared below.
                        String feedCacheRoot = ColdBootFeedCacheManager.getFeedCacheDir(AppEnvironmentHolder.application).getAbsolutePath();
                        if (feedCacheRoot != null) {
                            String feedCacheDirPath = feedCacheRoot + File.separator + "feedCache";
                            File feedCacheDir = new File(feedCacheDirPath);
                            // This stays null when the directory is missing or listFiles returns
                            // null, and that null is what reportEvent receives.
                            Integer deletedCount = null;
                            if (feedCacheDir.exists()) {
                                File[] cacheFiles = feedCacheDir.listFiles();
                                if (cacheFiles != null) {
                                    // Only the direct entries of feedCache are counted, before
                                    // deletion. For example, a directory holding 12 files reports
                                    // 12.
                                    deletedCount = cacheFiles.length;
                                }
                                FileDeleter.delete(feedCacheDir);
                                // The avatar and music directories and the in-memory cover map are
                                // cleared only when feedCache existed. Any throwable here is
                                // swallowed, so the event report and the id reset still run.
                                try {
                                    String avatarPath = CoverFileCache.getAvatarDir();
                                    if (avatarPath != null) {
                                        File avatarFile = new File(avatarPath);
                                        if (avatarFile.exists()) {
                                            FileDeleter.delete(avatarFile);
                                        }
                                    }
                                    String musicPath = CoverFileCache.getMusicDir();
                                    if (musicPath != null) {
                                        File musicFile = new File(musicPath);
                                        if (musicFile.exists()) {
                                            FileDeleter.delete(musicFile);
                                        }
                                    }
                                    CoverFileCache.coverCacheMap.clear();
                                } catch (Throwable th) {
                                }
                            }
                            // Event type 1 is reported on this expiry path and type 0 on the
                            // restore path below.
                            ColdBootFeedCacheManager.reportEvent(1, deletedCount);
                        }
                    }
                    // Clearing both the field and the store makes the next run take the empty-id
                    // branch.
                    ColdBootFeedCacheManager.cachedIds = "";
                    FeedCacheStore.setGroupKey("");
                    return;
                }
                // The check receives the whole saved id string. On failure, the ids are cleared
                // the same way as on expiry, but through invalidateCache instead of deleting
                // directories.
                if (!ColdBootFeedCacheManager.areCachedFilesValid(savedIds)) {
                    ColdBootFeedCacheManager.invalidateCache();
                    ColdBootFeedCacheManager.cachedIds = "";
                    FeedCacheStore.setGroupKey("");
                    return;
                }
                boolean feedLoaded = false;
                // When this flag is false, feedLoaded stays false and the cache is invalidated
                // below without any load, and the stored key is not cleared.
                if (ColdBootFeedCacheManager.cacheEnabled) {
                    FeedItemList cachedFeed = ColdBootFeedCacheManager.loadFeedCache();
                    // The stored key is cleared as soon as a load is attempted, even when
                    // loadFeedCache returns null, so a later run takes the empty-id branch.
                    FeedCacheStore.setGroupKey("");
                    if (cachedFeed != null) {
                        // Keep only the items whose id appears in the saved id string
                        if (!TextUtils.isEmpty(ColdBootFeedCacheManager.cachedIds)) {
                            ArrayList<Aweme> matchedItems = new ArrayList<>();
                            Iterable<Aweme> items = cachedFeed.getItems();
                            int initialCapacity = CollectionSizeHintUtils.capacityFor(items, 10);
                            Collection<Unit> processed = new ArrayList<>(initialCapacity);
                            for (Aweme item : items) {
                                if (item != null) {
                                    String idFilter = ColdBootFeedCacheManager.cachedIds;
                                    if (idFilter != null) {
                                        Boolean containsId = StringSearchKt.containsText((CharSequence) idFilter, (CharSequence) item.aid, false);
                                        // A null result from containsText counts as no match.
                                        if (containsId != null && containsId) {
                                            // Only kept items get cache type and scene type 1.
                                            // Dropped items are left untouched.
                                            item.awemeCacheType = 1;
                                            item.awemeCacheSceneType = 1;
                                            matchedItems.add(item);
                                        }
                                    }
                                }
                                processed.add(Unit.INSTANCE);
                            }
                            // The list is replaced even when nothing matched, so the feed may be
                            // published empty and the count reported next is 0.
                            cachedFeed.setItems(matchedItems);
                        }
                        ColdBootFeedCacheManager.reportEvent(0, cachedFeed.getItems().size());
                        // The feed is published only after filtering, and still inside the lock.
                        ColdBootFeedCacheManager.cachedFeed = cachedFeed;
                        FeedPreloadGate.schedulePrefetch(cachedFeed);
                        feedLoaded = true;
                    }
                }
                // Reaching here without a loaded feed (flag off, or load returned null)
                // invalidates the cache. cachedIds is not reset on this path.
                if (!feedLoaded) {
                    ColdBootFeedCacheManager.invalidateCache();
                    return;
                }
            }
            // This runs outside the lock and only on the successful restore path, using the
            // cachedIds value read at the start of the run.
            CoverFileCache.clearCoversFor(ColdBootFeedCacheManager.cachedIds);
        } finally {
            ColdBootFeedCacheManager.markCacheReady();
        }
    }
}
