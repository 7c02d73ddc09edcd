package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reports "video_play_end" for the video the user leaves when the feed refreshes under it or the
 * page closes: its ids, how far it played (ms) and how many videos played since the last ad.
 */
public final class PlayEndReporter {
    private PlayEndReporter() {
    }

    /** newAweme is the refreshed feed's first item; the previous one is reported. */
    public static void reportOnRefresh(Aweme newAweme, Aweme previousAweme, String previousAid, long position, int playCount) {
        if (previousAweme == null || previousAid == null) {
            return;
        }
        Map<String, String> params = build(previousAweme, previousAid, position, playCount);
        params.put("end_reason", "refresh");
        params.put("next_group_id", newAweme != null && newAweme.aid != null ? newAweme.aid : "");
        EventLogger2.onEvent("video_play_end", params);
    }

    public static void reportOnExit(Aweme aweme, String aid, long position, int playCount) {
        if (aid == null) {
            return;
        }
        Map<String, String> params = build(aweme, aid, position, playCount);
        params.put("end_reason", "exit");
        EventLogger2.onEvent("video_play_end", params);
    }

    private static Map<String, String> build(Aweme aweme, String aid, long position, int playCount) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("group_id", aid);
        String authorId = aweme.getAuthorUid();
        params.put("author_id", authorId != null ? authorId : "");
        params.put("play_duration", String.valueOf(Math.max(0L, position)));
        params.put("play_count", String.valueOf(playCount));
        return params;
    }
}
