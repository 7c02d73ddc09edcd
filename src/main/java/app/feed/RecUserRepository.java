/*
 * Keeps a deduplicated pool of recommended users that grows across paged responses, and hands out
 * at most its first 30. fetchCached queues a FriendRecommendTask on the shared executor only while
 * the pager reports more data. applyResponse counts responses and flags mutual users as cached
 * before passing the response to the callback. mergeUsers folds a page of users into the pool. The
 * CopyOnWriteArrayList is also locked on itself, so that the optional clear, the dedup check and
 * the append in mergeUsers happen as one step.
 */
package app.feed;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.friends.model.MAFListResp;
import com.ss.android.ugc.aweme.friends.model.MutualStruct;
import com.ss.android.ugc.aweme.friends.model.MutualUser;
import com.ss.android.ugc.aweme.friends.model.RecUser;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Repository for recommendation list.
 */
public final class RecUserRepository {
    public final MafFriendPager config;
    public final UidListHolder dataSource;
    public final Function0<Boolean> shouldRefresh;
    public final CopyOnWriteArrayList<RecUser> users;
    /**
     * Incremented for each ContactStateWithResponse passed to applyResponse.
     */
    public int responseCount;
    /**
     * Counts only those responses whose type is a ContactStateWithFlag.
     */
    public int refreshCount;
    /**
     * Elapsed-realtime of the last refresh, starting at -1; any value not above 0 makes mergeUsers
     * clear the pool unless shouldRefresh says otherwise.
     */
    public long lastRefreshTime;
    public volatile boolean loading;
    public final RecSettings settings = RecSettingsManager.get();

    public RecUserRepository(MafFriendPager pager, UidListHolder holder, Function0<Boolean> shouldRefresh, byte b) {
        this.config = pager;
        this.dataSource = holder;
        this.shouldRefresh = shouldRefresh;
        this.users = new CopyOnWriteArrayList<>();
        this.lastRefreshTime = -1;
    }

    /**
     * Return the internal list of merged users.
     *
     * @return 当前内部列表
     */
    public List<RecUser> getUsers() {
        // Returns the live pool rather than a snapshot, so callers see later merges and clears.
        synchronized(users) {
            return (List)users;
        }
    }

    /**
     * 将新拉取的数据合并至内部池，并按策略清理旧池。
     *
     * @param newUsers 本次响应的用户列表
     * @param type 当前刷新类型
     * @return 截取到 30 条以内的列表
     */
    public List<RecUser> mergeUsers(List<? extends RecUser> newUsers, MafTypeBase type) {
        synchronized(users) {
            // Only ContactStateBase types can clear the pool; every other type just appends.
            if (type instanceof ContactStateBase) {
                // The pool is cleared unless a refresh is requested or the last refresh
                // lies at least the configured interval back.
                boolean isRepoChanged = true;
                if (!shouldRefresh.invoke()) {
                    if (lastRefreshTime > 0) {
                        long now = SystemClock.elapsedRealtime();
                        RecSettingsManager.get();
                        // Example: with refreshInterval 60000 and the last refresh 90000 ms ago
                        // the pool is kept; at 30000 ms ago it is cleared.
                        if (now - lastRefreshTime >= RecSettingsManager.get().refreshInterval) {
                            isRepoChanged = false;
                        }
                    }
                } else {
                    isRepoChanged = false;
                }
                if (isRepoChanged) {
                    users.clear();
                }
            }
            CopyOnWriteArrayList<RecUser> copyOnWriteArrayList = users;
            Collection collection = new ArrayList();
            // Dedup checks only against the pool, so a user repeated within newUsers itself is
            // added each time.
            for (Object t : newUsers) {
                if (!users.contains((RecUser)t)) {
                    collection.add(t);
                }
            }
            // A single addAll makes the copy-on-write list copy its array once per merge instead
            // of once per user.
            copyOnWriteArrayList.addAll((List)collection);
            // The 30 limit applies only to the returned list; nothing here trims the pool, so it
            // keeps growing until a clear.
            return CollectionReadUtils.take((Iterable)users, 30);
        }
    }

    // 拉取远程
    public void fetchRemote(RecommendRequest request, Function1<? super MafTyped, Unit> callback, ContactStateBase type) {
        SystemClock.elapsedRealtime();
    }

    // 仅在还有更多数据时拉取
    public void fetchCached(RecommendRequest request, Function1<? super MafTyped, Unit> callback, ContactStateWithFlag type) {
        // When the pager reports no more pages, the request is dropped and the callback is never
        // invoked.
        if (!config.hasMore) {
            return;
        }
        FriendRecommendTask task = new FriendRecommendTask(this, type, request, callback);
        // The task runs asynchronously, so fetchCached returns before any data arrives.
        FunctionTaskExecutors.submitAsync(ExecutorProvider.get(), task);
    }

    // 拉取无标志的基础状态（如策略关闭时的 DefaultConfigA）：与 fetchCached 一样只在还有更多数据时拉取，
    // 按加载更多补足数量；合并时 mergeUsers 对 ContactStateBase 按刷新间隔决定是否先清空旧池。
    public void fetchCached(RecommendRequest request, Function1<? super MafTyped, Unit> callback, ContactStateBase type) {
        if (!config.hasMore) {
            return;
        }
        FriendRecommendTask task = new FriendRecommendTask(this, type, request, callback);
        FunctionTaskExecutors.submitAsync(ExecutorProvider.get(), task);
    }

    public void applyResponse(MafTyped response, Function1<? super MafTyped, Unit> callback) {
        // Only ContactStateWithResponse responses are counted and marked, but every response still
        // reaches the callback.
        if (response instanceof ContactStateWithResponse) {
            responseCount++;
            if (response.type instanceof ContactStateWithFlag) {
                refreshCount++;
            }
            List<? extends User> responseUsers = ((ContactStateWithResponse)response).response.users;
            // Walks each user's matched-friend struct, its mutual struct and its user list,
            // skipping any level that is null.
            if (responseUsers != null) {
                for (User user : responseUsers) {
                    MatchedFriendStruct matchedFriendStruct = user.matchedFriendStruct;
                    if (matchedFriendStruct != null) {
                        MutualStruct mutualStruct = matchedFriendStruct.mutualStruct;
                        if (mutualStruct != null) {
                            List<MutualUser> userList = mutualStruct.userList;
                            if (userList != null) {
                                for (MutualUser mutualUser : userList) {
                                    if (mutualUser != null) {
                                        mutualUser.customCache = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        callback.invoke(response);
    }

    public static MAFListResp copyWithUsers(MAFListResp source, List<? extends RecUser> users) {
        // Keeps the source's page token, hasMore flag and log data, and swaps in only the user
        // list.
        return new MAFListResp((List<RecUser>)users, source.nextPageToken, source.hasMore, source.logPb);
    }
}
