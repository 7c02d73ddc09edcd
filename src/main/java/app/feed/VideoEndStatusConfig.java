package app.feed;

/**
 * The player stop-info event experiment ("player_mob_enable_stop_info_exp", a boolean key
 * registered in the first commit's settings; off when unset), by which the feed reports how each
 * video's playback ended ("video_end_status").
 */
public final class VideoEndStatusConfig {
    private VideoEndStatusConfig() {
    }

    public static boolean isEnabled() {
        return ABTestManager.getBoolean(true, "player_mob_enable_stop_info_exp", false);
    }
}
