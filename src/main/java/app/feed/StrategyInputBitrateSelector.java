package app.feed;

import java.util.List;

/**
 * A bitrate selector that is fed the strategy inputs after it is built (WrapperBuilder does so
 * for its AutoBitrateSelector): the bitrate ranges, the speed samples and the network stats.
 */
public interface StrategyInputBitrateSelector extends PlaybackStrategyCallback {
    void setBitrateRanges(List<? extends BitrateRange> ranges);

    void setSpeedSamples(List<? extends SpeedSample> samples);

    void setStats(NetworkStats stats);
}
