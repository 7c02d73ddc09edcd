package app.feed;

/**
 * A playback strategy builder: set the network stats, speed samples and bitrate ranges, then build
 * the callback that picks a video quality. Built as is, it gives the default strategy's callback
 * (DefaultPlaybackStrategy, as AutoBitrateSelector builds per stats key); WrapperBuilder wraps
 * that callback in an AutoBitrateSelector.
 */
public class AbstractTask extends PlaybackStrategy {
    public AbstractTask(NetworkProfile profile) {
        super(profile);
    }

    public PlaybackStrategyCallback build() {
        return buildCallback();
    }

    @Override
    public PlaybackStrategyCallback buildCallback() {
        PlaybackStrategy strategy = new DefaultPlaybackStrategy(this.profile);
        strategy.stats = this.stats;
        strategy.speedSamples = this.speedSamples;
        strategy.bitrateRanges = this.bitrateRanges;
        return strategy.buildCallback();
    }
}
