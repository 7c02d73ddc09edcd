package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports the awemes a page's list model hands out, as a feed data monitor event tagged with the
 * page, the api it came from and the model that delivered it.
 */
public final class FeedMonitorReporter {
    public final String pageType;
    public final String sourceApi;

    public FeedMonitorReporter(String pageType, String sourceApi) {
        this.pageType = pageType;
        this.sourceApi = sourceApi;
    }

    /**
     * A null list is reported with size -1; the page tag is sent only when there is one.
     */
    public final void reportFeedEvent(List<Aweme> awemes, String model, String pageTag) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("monitor_scene", "scene_feed_data");
        params.put("data_page", pageType);
        params.put("data_source_api", sourceApi);
        params.put("data_model", model);
        if (pageTag != null) {
            params.put("data_page_tag", pageTag);
        }
        params.put("data_deliver_size", awemes != null ? awemes.size() : -1);
        DataCacheReporter.report(params);
    }
}
