/*
 * Per-user access point for friends tab data. It owns a FriendsTabKeva for flags and timestamps,
 * one FriendsDatabase whose three tables back the readers, a prefetch cache, and three lazy
 * values, one of which supplies the feed API. The prefetch methods hand their work to
 * TaskExecutor. collectGidsSinceReport is tied to saveReportTime through the stored report time.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.friends.tab.repo.IFriendsFeedApi;

import java.util.ArrayList;
import java.util.List;

public final class FriendsTabRepo {
    public final FriendsTabKeva kevaStore;
    public final FriendsDatabase friendsDatabase;
    public final ReadIdReader idReader;
    public final ReadGidQuery unreadReader;
    public final ReadGidStore readGidStore;
    public final PrefetchFeedCache prefetchCache;
    public final String userId;
    public final LazyFactoryValue feedApiLazy;
    public final LazyFactoryValue repoLazy;
    public final LazyFactoryValue prefsLazy;

    /** Marks the friends tab visited, so its intro is not shown again. */
    public void markFriendsTabVisited() {
        kevaStore.repo.storeBoolean(kevaStore.showIntroKey, true);
    }

    public FriendsTabRepo(String userId) {
        this.userId = userId;
        this.feedApiLazy = LazyFactory.lazy(StringTable.get$arr$(497));
        this.repoLazy = LazyFactory.lazy(StringTable.get$arr$(498));
        this.prefsLazy = LazyFactory.lazy(StringTable.get$arr$(499));
        this.kevaStore = new FriendsTabKeva(userId);
        // All three table readers come from this one FriendsDatabase instance, so they work on the
        // same object.
        FriendsDatabase friendsDatabase = new FriendsDatabase();
        this.friendsDatabase = friendsDatabase;
        this.idReader = friendsDatabase.friendsTable;
        this.unreadReader = friendsDatabase.unreadTable;
        this.readGidStore = friendsDatabase.redDotTable;
        this.prefetchCache = new PrefetchFeedCache();
    }

    public static void runIfSocialEnabled(String debugInfo) {
        LocalTestApiHolder api = LocalTestApiHolder.instance;

        // Nothing is posted when enableSocial() is false; otherwise a CacheTask carrying debugInfo
        // is run on the main thread.
        if (!api.config.enableSocial()) {
            return;
        }

        CacheTask runnable = new CacheTask(debugInfo, 5);
        MainThreadRunner.INSTANCE.runOnMainThread(runnable);
    }

    public final IFriendsFeedApi getFeedApi() {
        return (IFriendsFeedApi) feedApiLazy.getValue();
    }

    public final boolean isNotVisited() {
        FriendsTabKeva keva = this.kevaStore;
        Keva repo = keva.repo;
        String visitKey = keva.visitKey;
        // A repo with no stored visit flag counts as not visited.
        return !repo.getBoolean(visitKey, false);
    }

    public final void prefetchFriendFeed() {
        // The enableSocial check and the main-thread post happen before the fetch is queued,
        // whatever the fetch's outcome.
        runIfSocialEnabled("start prefetchFriendFeed");
        ACallableS4S0100000_1 callable = new ACallableS4S0100000_1(this, 89);
        TaskExecutor.submit(callable);
    }

    public final void saveReportTime() {
        FriendsTabKeva keva = this.kevaStore;
        // The stored time is wall-clock milliseconds, which collectGidsSinceReport reads back and
        // passes to its query.
        long time = System.currentTimeMillis();
        String reportTimeKey = keva.reportTimeKey;
        keva.repo.storeLong(reportTimeKey, time);
    }

    public final void prefetchFeed() {
        ACallableS4S0100000_1 callable = new ACallableS4S0100000_1(this, 88);
        TaskExecutor.submit(callable);
    }

    public final List<String> collectGidsSinceReport() {
        ReadIdReader reader = this.idReader;
        String uid = this.userId;
        FriendsTabKeva keva = this.kevaStore;
        // Falls back to 0 when no report time has been saved yet.
        long reportTime = keva.repo.getLong(keva.reportTimeKey, 0L);
        ArrayList<String> list = new ArrayList<>();
        reader.database.query(new ReadAwemeIdsQuery(uid, reportTime, list));
        // The list returned is the same instance that was given to the query to fill.
        return list;
    }
}
