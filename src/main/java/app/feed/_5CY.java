package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;

import java.lang.ref.WeakReference;

/**
 * Named event sinks that update every feed page's copy of the item named by "aweme_id", by
 * number. 14 "lynx_update_aweme_stat": "digg_count", "comment_count", "share_count" and
 * "user_digged" where given. 15 "comment_count": the comment count.
 */
public final class _5CY implements EventBusSubscriber {
    public final int index;

    public _5CY(int index) {
        this.index = index;
    }

    @Override
    public void onEvent(Event event) {
        MapReader params = event.params;
        if (params == null || !params.has("aweme_id")) {
            return;
        }
        String aid = params.getString("aweme_id");
        for (WeakReference<AbsFeedFragment> ref : FeedFragmentRegistry.getFragments()) {
            AbsFeedFragment fragment = ref.get();
            FeedPagerAdapter adapter = fragment != null ? fragment.feedAdapter : null;
            if (adapter == null) {
                continue;
            }
            for (Aweme aweme : adapter.getAwemes()) {
                if (aweme != null && aid.equals(aweme.aid)) {
                    apply(aweme, params);
                }
            }
        }
    }

    private void apply(Aweme aweme, MapReader params) {
        if (aweme.statistics == null) {
            aweme.statistics = new AwemeStatistics();
        }
        AwemeStatistics stats = aweme.statistics;
        if (params.has("comment_count")) {
            stats.commentCount = (long) params.getNumber("comment_count");
        }
        if (index == 14) {
            if (params.has("digg_count")) {
                stats.diggCount = (long) params.getNumber("digg_count");
            }
            if (params.has("share_count")) {
                stats.shareCount = (long) params.getNumber("share_count");
            }
            if (params.has("user_digged")) {
                aweme.userDigg = params.getInt("user_digged");
            }
        }
    }
}
