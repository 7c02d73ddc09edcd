/*
 * Removes received items whose aid already appears in the feed the view model holds, and logs ad
 * and vv_failed events for each repeat. Afterwards it reports how many items were removed, for the
 * recommend feed only. It skips load-more events and load state 1, in which the held list is
 * replaced rather than extended. Ads stay in the list unless their raw ad enables same-video
 * filtering, though their repeat is still logged. Removal goes through the list's iterator, so the
 * received list shrinks in place.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.common.MobClick;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Filters aweme items that already appear in the current feed list.
 */
public final class DuplicateAwemeFilterStep implements FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel> {

    /**
     * Non-ads are always removable. An ad is removable only when its raw ad exists and has
     * enableFilterSameVideo set.
     */
    public static boolean canRemoveAweme(Aweme aweme) {
        return !aweme.isAd() || (aweme.awemeRawAd != null && aweme.awemeRawAd.enableFilterSameVideo);
    }

    @Override
    public boolean shouldIntercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        return !context.getViewModel().loadingMore && context.getViewModel().loadState != 1;
    }

    @Override
    public void intercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        HomeFeedViewModel viewModel = context.getViewModel();
        FeedItemList items = context.getEvent().data;
        if (items != null) {
            // An explicit iterator lets iterator.remove() drop duplicates during the walk without
            // a ConcurrentModificationException.
            Iterator<Aweme> iterator = items.getItems().iterator();
            List<String> deleteList = new ArrayList<>();
            while (iterator.hasNext()) {
                Aweme aweme = iterator.next();
                if (aweme == null) {
                    continue;
                }
                // Items with an empty aid, and every item while isLoadingBlocked() holds, are kept
                // without comparison.
                if (!TextUtils.equals(aweme.aid, "") && !viewModel.isLoadingBlocked()) {
                    List<Aweme> localAwemeList = null;
                    if (viewModel.feedItemList != null) {
                        localAwemeList = ((FeedItemList) viewModel.feedItemList).getItems();
                    }
                    // A null aid, no held list or an empty held list leaves nothing to compare
                    // against, so the item is kept.
                    if (aweme.aid == null || localAwemeList == null || localAwemeList.isEmpty()) {
                        continue;
                    }
                    // first position of the same aid in the current feed
                    int i = -1;
                    for (int index = 0; index < localAwemeList.size(); index++) {
                        Aweme localAweme = localAwemeList.get(index);
                        if (localAweme != null && aweme.aid.equals(localAweme.aid)) {
                            i = index;
                            break;
                        }
                    }
                    // A match anywhere in the held list marks the item as a duplicate. The rest of
                    // this block only decides what to log.
                    if (i >= 0) {
                        FeedItemList feedResponse = (FeedItemList) viewModel.feedItemList;
                        if (feedResponse != null) {
                            List<Aweme> list = feedResponse.getItems();
                            if (list != null) {
                                // last position of the same aid in the current feed
                                int lastIndex = -1;
                                // The backward scan finds the held copy nearest the end, and that
                                // copy's ad status and creative id feed the logs below. For held
                                // [x, y, x] and incoming x, lastIndex is 2.
                                if (aweme.aid != null && !list.isEmpty()) {
                                    for (int index = list.size() - 1; index >= 0; index--) {
                                        Aweme candidate = list.get(index);
                                        if (candidate != null && aweme.aid.equals(candidate.aid)) {
                                            lastIndex = index;
                                            break;
                                        }
                                    }
                                }
                                Aweme lastAweme = list.get(lastIndex);
                                if (lastAweme != null && TextUtils.equals(aweme.aid, lastAweme.aid)) {
                                    // An incoming ad that repeats a held item logs item_repeat.
                                    // filter_reason is 1 when the held copy is an ad and 2 when it
                                    // is not, and repeat_cid is the held copy's creative id or an
                                    // empty string.
                                    if (aweme.isAd()) {
                                        AdEvent repeatEvent = AdEventLogger.create("draw_ad", "item_repeat", aweme.awemeRawAd);
                                        repeatEvent.addAdExtra("filter_reason", Integer.valueOf(lastAweme.isAd() ? 1 : 2));
                                        String repeatCid = lastAweme.awemeRawAd != null ? lastAweme.awemeRawAd.getCreativeIdString() : null;
                                        repeatEvent.addAdExtra("repeat_cid", repeatCid != null ? repeatCid : "");
                                        repeatEvent.addAdExtra("repeat_type", Integer.valueOf(1));
                                        repeatEvent.send();
                                    }
                                    // Only removable items log show_failed (ads only) and
                                    // vv_failed, so an ad without same-video filtering logs
                                    // item_repeat alone.
                                    if (canRemoveAweme(aweme)) {
                                        if (aweme.isAd()) {
                                            AdEvent failedEvent = AdEventLogger.create("draw_ad", "show_failed", aweme.awemeRawAd);
                                            failedEvent.addAdExtra("ad_show_fail_type", "8");
                                            String repeatCid = lastAweme.awemeRawAd != null ? lastAweme.awemeRawAd.getCreativeIdString() : null;
                                            failedEvent.addAdExtra("repeat_cid", repeatCid != null ? repeatCid : "");
                                            failedEvent.send();
                                        }
                                        EventParams params = new EventParams();
                                        params.put("failed_reason", lastAweme.isAd() ? 1 : 2);
                                        params.put("group_id", lastAweme.aid);
                                        LogPbBean logPb = items.logPb;
                                        params.put("log_pb", logPb != null ? logPb.imprId : null);
                                        EventTracker.logEventV3("vv_failed", params.json);
                                    }
                                }
                            }
                        }
                        // Removal depends only on canRemoveAweme, not on the logging branch above.
                        // Each removed aid is recorded for the count below.
                        if (canRemoveAweme(aweme)) {
                            iterator.remove();
                            deleteList.add(aweme.aid);
                        }
                    }
                }
            }
            // client_impr_dup goes out only for the recommend feed and only when at least one item
            // was removed, with the count as its value. Three duplicates give the value "3".
            if (deleteList.size() > 0 && viewModel.feedType == FeedType.RECOMMEND_FEED) {
                MobClick event = MobClick.obtain();
                event.eventName = "client_impr_dup";
                event.labelName = "homepage_hot";
                event.value = String.valueOf(deleteList.size());
                EventTracker.onEvent(event);
            }
        }
        context.proceed();
    }
}
