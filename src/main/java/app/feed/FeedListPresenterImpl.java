/*
 * Feed list presenter that adds timing marks around loading. onFetchStart labels the request by
 * query type and stamps the start time. onSuccess and onError then report the outcome through
 * tracer under that label. onSuccess also finishes and records shared ServiceHolder.tracer marks
 * on both sides of the base presenter's success handling.
 */
package app.feed;

import android.os.SystemClock;

import com.bytedance.common.jato.Jato;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FeedListPresenterImpl extends ListDataPresenter<FriendsRequestParams, Aweme, FriendsFeedResponse, FeedLoadModel> {
    public String loadSource = "";
    public FeedRequestMonitor tracer = new FeedRequestMonitor();

    @Override
    public final void onSuccess() {
        ServiceHolder.tracer.finish("cold_boot_start_to_feed_ui", false);
        if (ServiceHolder.tracer.hasMark("feed_parse_to_ui") && !ServiceHolder.tracer.isMarked("feed_parse_to_ui")) {
            ServiceHolder.tracer.finish("feed_parse_to_ui", false);
        }
        if (!ServiceHolder.tracer.hasMark("feed_ui_duration")) {
            ServiceHolder.tracer.recordFlag("feed_ui_duration", true);
        }
        if (PerfConfig.isEnabled(4)) {
            Jato.requestBlockGc(3000);
        }
        super.onSuccess();
        // Reported with 1 for success here, and with 0 plus the exception in onError.
        this.tracer.reportResult(1, this.loadSource, null, null);
        // The feed_ui_duration record above and this finish bracket super.onSuccess(). Moving
        // either one past that call changes what the mark covers.
        if (ServiceHolder.tracer.hasMark("feed_ui_duration") && !ServiceHolder.tracer.isMarked("feed_ui_duration")) {
            ServiceHolder.tracer.finish("feed_ui_duration", true);
        }
        ServiceHolder.tracer.finish("feed_cache_preload_begin_to_ui");
        if (!ServiceHolder.tracer.hasMark("feed_ui_to_video")) {
            ServiceHolder.tracer.recordFlag("feed_ui_to_video", false);
        }
    }

    @Override
    public final void onError(Exception exc) {
        super.onError(exc);
        this.tracer.reportResult(0, this.loadSource, null, exc);
    }

    @Override
    public final boolean onFetchStart(FriendsRequestParams q) {
        int i = q.getQueryType();
        // Query type 1 maps to refresh, 2 to load_latest, 4 to load_more and anything else to an
        // empty label. The label stays until the next fetch starts, so each result is reported
        // under the label of the most recent fetch.
        this.loadSource = i != 1 ? i != 2 ? i != 4 ? "" : "load_more" : "load_latest" : "refresh";
        this.tracer.startTime = SystemClock.elapsedRealtime();
        return super.onFetchStart(q);
    }
}
