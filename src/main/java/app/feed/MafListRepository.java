/*
 * Keeps the paging state of the local recommended-user list, persisted per user in a Keva store,
 * and starts page loads. loadPage sends a request whose result passes through
 * LocalListToMafConverter to MafListLoadContinuation, which updates this state. A load that isn't
 * allowed yet is held in pendingRefresh and replayed from onStop.
 */
package app.feed;

import android.content.Context;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class MafListRepository implements NetworkConnectivityListener {

    public boolean hasMore;
    public int loadCount;
    public String pageToken;
    public volatile int pageIndex;
    public volatile boolean pendingRefresh;

    public final Context context;
    public final Keva store;
    public final ConfigSnapshot requestClient;
    public final RecUserCache listConfigHolder;
    public final ListConfig listConfig;

    public volatile boolean loading;

    public MafListRepository(RecUserCache cache) {
        super();

        this.listConfigHolder = cache;
        this.listConfig = cache.config;
        // The store name includes the cache's user id, so each account resumes its own page index,
        // token, hasMore flag and count.
        this.store = KevaImpl.getRepo("local_maf_" + cache.userId, 0);
        this.pageIndex = this.store.getInt("key_page_index", 0);
        this.pageToken = this.store.getString("key_page_token", "");
        this.hasMore = this.store.getBoolean("key_has_more", true);
        this.loadCount = this.store.getInt("key_load_count", 0);
        this.context = AppEnvironmentHolder.application;

        ConfigBuilder builder = new ConfigBuilder();
        builder.context = context;
        builder.listener = this;

        this.requestClient = new ConfigSnapshot(builder);
        // The background IndexedFunction task is only queued in the main process.
        if (MainProcessChecker.isMainProcess()) {
            IndexedFunction callback = new IndexedFunction(this, 99);
            FunctionTaskExecutors.submitAsync(ThreadPools.background(), callback);
        }
    }

    public static final void loadPage(MafListRepository we, boolean reset, boolean canLoad) {
        // Skips the call while a load is in flight or after a page reported no more data.
        if (!we.loading && we.hasMore) {
            // A reset ignores the maxPages cap. Otherwise, with maxPages 5, loads stop once
            // pageIndex reaches 5.
            if (reset || we.pageIndex < we.listConfig.maxPages) {
                if (!canLoad) {
                    // Remembers the request instead of sending it; onStop replays it later.
                    we.pendingRefresh = true;
                } else {
                    we.loading = true;

                    // A reset sends an empty token, so paging starts over from the first page.
                    String token = reset ? "" : we.pageToken;
                    RecommendRequest req = new RecommendRequest(
                            PopupScene.INVALID.code,
                            we.listConfig.pageSize,
                            token, null, null, null, 56);

                    FriendsApiProvider.getFriendsApi()
                            .getLocalList("[2]", req.scene, req.source)
                            .continueWith(new LocalListToMafConverter())
                            .continueWith(new MafListLoadContinuation(we, reset));
                }
            }
        }
    }

    /**
     * Writes through to the store, so the page index survives a restart of the process.
     */
    public final void setPageIndex(int index) {
        pageIndex = index;
        this.store.storeInt("key_page_index", index);
    }

    public final void setLoadCount(int count) {
        loadCount = count;
        this.store.storeInt("key_load_count", count);
    }

    /**
     * Any exception from the flag lookup reads as disabled.
     */
    public static boolean isFeatureEnabled() {
        boolean enabled = false;
        try {
            enabled = ConstantsHolder.DEFAULTS.isEnabled();
        } catch (Exception e) {
        }

        return enabled;
    }

    public final boolean isRefreshExpired() {
        long l2 = System.currentTimeMillis();
        // True once more than refreshInterval milliseconds have passed since the last stored
        // refresh. A missing refresh time reads as 0.
        return l2 - this.store.getLong("key_refresh_time", 0L) > listConfig.refreshInterval;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Clears the flag first, then replays the deferred load with canLoad true. The load resets
        // when the last refresh has expired, and loadPage can still skip it while loading or when
        // hasMore is false.
        if (pendingRefresh) {
            pendingRefresh = false;
            loadPage(this, isRefreshExpired(), true);
        }
    }
}
