package app.feed;

/** Chooses the playback strategy (bitrate curve or default) that SimKitService hands out. */
public interface PlayerProvider {
    PlaybackStrategyCallback getStrategyCallback();
}
