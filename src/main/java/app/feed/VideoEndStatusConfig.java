package app.feed;

/** Whether the feed reports how each video's playback ended ("video_end_status"). */
public final class VideoEndStatusConfig {
    private VideoEndStatusConfig() {
    }

    public static boolean isEnabled() {
        return ConfigValueReader.readBoolean("video_end_status_report_enabled", false, true);
    }
}
