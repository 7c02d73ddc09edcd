package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the "video_end_status" params of a video the feed stops: whether the video came from the
 * feed cache. lastGroupId keeps one report per video. Where playback stood, whether the player was
 * still playing and whether the video had ended are not sent: the names they would go under appear
 * nowhere in the tree.
 */
public final class VideoEndStatusReporter {
    public String lastGroupId;

    public Map<String, String> buildParams(String aid, PlayerEngine engine, boolean fromCache, boolean ended) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("is_from_feed_cache", fromCache ? "1" : "0");
        return params;
    }
}
