package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the "video_end_status" params of a video the feed stops: where playback stood, whether
 * the player was still playing, and whether the video came from the feed cache. lastGroupId
 * keeps one report per video.
 */
public final class VideoEndStatusReporter {
    public String lastGroupId;

    public Map<String, String> buildParams(String aid, PlayerEngine engine, boolean fromCache, boolean ended) {
        Map<String, String> params = new LinkedHashMap<>();
        long position = -1L;
        boolean playing = false;
        if (engine != null) {
            ProgressInfo progress = engine.getProgressInfo();
            if (progress != null) {
                position = progress.getCurrentPosition();
            }
            PlayerState state = engine.getPlayState();
            playing = state != null && state.isPlaying();
        }
        params.put("play_position", String.valueOf(position));
        params.put("is_playing", playing ? "1" : "0");
        params.put("is_from_feed_cache", fromCache ? "1" : "0");
        params.put("is_end", ended ? "1" : "0");
        return params;
    }
}
