package app.feed;

/**
 * The playback strategy SimKitService hands out when no bitrate-curve config is on: the callback
 * of the bitrate engine's default strategy (DefaultPlaybackStrategy), built once. No network
 * profile is known here, so the strategy gets none.
 */
public final class DefaultPlayerProvider implements PlayerProvider {
    public PlaybackStrategyCallback callback;

    @Override
    public PlaybackStrategyCallback getStrategyCallback() {
        if (callback == null) {
            callback = new DefaultPlaybackStrategy(null).buildCallback();
        }
        return callback;
    }
}
