/*
 * Serves a feed for a single aweme id. createRefreshTask queries FeedApi for that id and continues
 * the task with a StartupTaskContinuation. getInitialParam first tries to build a FeedItemList
 * from a pushed aweme JSON string through toFeedItemList, which wraps at most one aweme.
 * extractItems and getItems read the items of a FeedItemList, and no load-more task is created.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.api.FeedApi;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedDetail;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;
import com.ss.android.ugc.aweme.push.interaction.PushService;

import java.util.ArrayList;
import java.util.List;

public final class SingleAwemeFeedList extends BaseFeedFetcher {

    /**
     * Used for both the FeedApi query and the push lookup.
     */
    public final String awemeId;

    public SingleAwemeFeedList(String str, String str2, String str3, String str4) {
        super(str, str2, 0, str4, false);
        this.awemeId = str3;
    }

    /**
     * A null detail or aweme gives an empty list, and a missing requestId becomes an empty string,
     * so the returned list object is never null.
     */
    public static FeedItemList toFeedItemList(FeedDetail feedDetail) {
        FeedItemList feedItemList = new FeedItemList();
        List<Aweme> arrayList = new ArrayList<>();
        if (!(feedDetail == null || feedDetail.aweme == null)) {
            arrayList.add(feedDetail.aweme);
        }
        feedItemList.items = arrayList;
        String str = "";
        if (!(feedDetail == null || feedDetail.requestId == null)) {
            str = feedDetail.requestId;
        }
        feedItemList.requestId = str;
        return feedItemList;
    }

    @Override
    public final TaskExecutor<FeedItemList> createLoadMoreTask() {
        return null;
    }

    @Override
    public final List extractItems(PagedResponse paramPagedResponse) {
        FeedItemList paramPagedResponse2 = (FeedItemList)paramPagedResponse;
        if (!(paramPagedResponse2 == null || paramPagedResponse2.items == null)) {
            return (List)paramPagedResponse2.items;
        }

        // A null response or a null items list gives a new empty list rather than null.
        return (List)new ArrayList<Aweme>();
    }

    @Override
    public final TaskExecutor<FeedItemList> createRefreshTask() {
        FeedApi feedApi2 = feedApi;
        TaskExecutor r0;

        // Returns null when feedApi is unset or when queryAweme returns null.
        if (feedApi2 != null) {
            r0 = feedApi2.queryAweme(awemeId, pageType, 0);
        } else {
            r0 = null;
        }
        return r0 != null ? r0.continueWith(new StartupTaskContinuation(10)) : null;
    }

    @Override
    public final PagedResponse getInitialParam() {
        FeedItemList feedItemList = null;
        // Any failure while reading the pushed aweme leaves no initial item.
        try {
            String str = PushService.createIPushApibyMonsterPlugin(false).getPerfectedAweme(this.awemeId);
            if (str != null && str.length() != 0) {
                feedItemList = toFeedItemList(AppGsonConverter.fromJson(str, FeedDetail.class));
            }
        } catch (Exception e) {
        }
        return feedItemList;
    }

    @Override
    public final void onAwemeLoaded(Aweme paramAweme) {
        removeItem(paramAweme);
    }

    @Override
    public final List<Aweme> getItems() {
        // Null until data is set, unlike extractItems, which never returns null.
        return this.data == null ? null : ((FeedItemList)this.data).getItems();
    }
}
