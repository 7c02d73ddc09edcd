/*
 * Applies one loaded page of recommended users to a MafListRepository. It stores the token and
 * hasMore, then either restarts paging at page 1 or appends to the running count and the user
 * cache. It then clears loading, loads further pages while below the config's preloadPages, and
 * queues a background task with the page's users.
 */
package app.feed;

import com.ss.android.ugc.aweme.friends.model.MAFListResp;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class MafListLoadContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {

    public MafListRepository repository;
    public boolean refresh;

    public MafListLoadContinuation(MafListRepository repo, boolean refresh) {
        super();
        this.repository = repo;
        this.refresh = refresh;
    }

    @Override
    public final Object then(TaskExecutor task) {
        List users;
        MafListRepository we = repository;
        MAFListResp resp = (MAFListResp) task.getResult();
        boolean isRefresh = refresh;

        // A null conversion only clears loading, so a later loadPage call can try again.
        if (resp == null) {
            we.loading = false;
        } else {
            users = resp.users;
            if (users == null) {
                users = EmptyList.INSTANCE;
            }
            String s3 = resp.nextPageToken;
            we.pageToken = s3;
            we.store.storeString("key_page_token", s3);
            boolean z2 = resp.hasMore;
            we.hasMore = z2;
            we.store.storeBoolean("key_has_more", z2);

            RecUserCache cache;
            // A refresh replaces the paging state: page index 1 and a count equal to this page's
            // size, so 20 users give a loadCount of 20.
            if (isRefresh) {
                long l = System.currentTimeMillis();
                we.store.storeLong("key_refresh_time", l);
                we.setPageIndex(1);
                we.setLoadCount(users.size());

                cache = we.listConfigHolder;
                cache.runOnTask(new PopupEventTask(cache, users, 25));
            } else {
                // A load-more appends: with pageIndex 2 and loadCount 40, a page of 20 users gives
                // 3 and 60. The users' uids go with them to the cache update.
                we.setPageIndex(we.pageIndex + 1);
                we.setLoadCount(we.loadCount + users.size());

                cache = we.listConfigHolder;
                List userList = users;
                Collection uids = new ArrayList(CollectionUtils.sizeOrDefault(userList, 10));
                Iterator iterator = userList.iterator();
                while (iterator.hasNext()) {
                    User item = (User) iterator.next();
                    uids.add(item.getUid());
                }
                cache.updateRecUsers(users, (List) uids, false);
            }

            // Loading must be cleared before the preload call, because loadPage returns at once
            // while loading is set.
            we.loading = false;
            int pageIndex = we.pageIndex;
            ListConfig h = we.listConfig;
            // Chains further loads until preloadPages is reached, since each load ends in this
            // continuation again. Example: with preloadPages 3, pages 2 and 3 follow a refresh
            // automatically.
            if (pageIndex < h.preloadPages) {
                MafListRepository.loadPage(we, false, MafListRepository.isFeatureEnabled());
            }

            PopupEventTask t2 = new PopupEventTask(we, users, 19);
            FunctionTaskExecutors.submitAsync(ThreadPools.background(), t2);
        }
        return Unit.INSTANCE;
    }
}
