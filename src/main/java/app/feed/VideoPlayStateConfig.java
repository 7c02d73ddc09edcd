package app.feed;

/** Whether played feed items are counted towards the consumed-feed install trigger. */
public final class VideoPlayStateConfig {
    private VideoPlayStateConfig() {
    }

    public static boolean isEnabled() {
        return ConfigValueReader.readBoolean("video_play_state_consume_count", false, true);
    }
}
