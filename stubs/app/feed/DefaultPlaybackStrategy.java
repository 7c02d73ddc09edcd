package app.feed;

import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the bitrate engine's default playback strategy: the engine would pick a video
 * quality from the network stats, speed samples and bitrate ranges. No bitrate engine is in this
 * build, so the callback it builds keeps nothing and selects no quality (null).
 */
public final class DefaultPlaybackStrategy extends PlaybackStrategy {
    public DefaultPlaybackStrategy(NetworkProfile profile) {
        super(profile);
    }

    @Override
    public PlaybackStrategyCallback buildCallback() {
        return new PlaybackStrategyCallback() {
            @Override
            public void onStats(NetworkStats stats) {
            }

            @Override
            public void onSpeedSamples(List<? extends SpeedSample> samples) {
            }

            @Override
            public void onBitrateRanges(List<? extends BitrateRange> ranges) {
            }

            @Override
            public BitrateSelectResult selectVideo(List<? extends VideoQualityInfo> list, Map<String, Object> map) {
                return null;
            }
        };
    }
}
