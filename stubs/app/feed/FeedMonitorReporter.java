package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

/**
 * Plain stand-in for the outside event log's feed data monitor report of the awemes a page's list
 * model hands out (the page, the api they came from, the model that delivered them, the page tag
 * and the list size): its monitor scene is in the tree (scene_feed_data, as BaseFeedFetcher sends it),
 * but its code and these keys are not, so nothing is logged.
 */
public final class FeedMonitorReporter {

    public FeedMonitorReporter(String pageType, String sourceApi) {
    }

    public final void reportFeedEvent(List<Aweme> awemes, String model, String pageTag) {
    }
}
