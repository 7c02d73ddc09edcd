/*
 * Base for playback strategies. It holds the network profile given at construction, plus samples,
 * stats and bitrate ranges set through public fields, and leaves building the callback to
 * subclasses.
 */
package app.feed;

import java.util.List;

/**
 * 播放策略
 */
public abstract class PlaybackStrategy {
  public abstract PlaybackStrategyCallback buildCallback();

  public PlaybackStrategy(final NetworkProfile profile) {
    this.profile = profile;
  }

  public List<? extends SpeedSample> speedSamples;
  public NetworkProfile profile;
  public NetworkStats stats;
  public List<? extends BitrateRange> bitrateRanges;
}
