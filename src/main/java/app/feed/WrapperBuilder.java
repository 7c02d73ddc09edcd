/*
 * Builds a playback strategy callback from this task's profile, bitrate ranges, speed samples and
 * stats, then wraps it in an AutoBitrateSelector that receives the same three settings.
 */
package app.feed;

public final class WrapperBuilder extends AbstractTask {
    public WrapperBuilder(NetworkProfile networkProfile) {
        super(networkProfile);
    }

    @Override
    public final PlaybackStrategyCallback build() {
        NetworkProfile networkProfile = this.profile;

        PlaybackStrategy strategy = new AbstractTask(networkProfile);
        strategy.bitrateRanges = this.bitrateRanges;
        strategy.speedSamples = this.speedSamples;
        strategy.stats = this.stats;
        PlaybackStrategyCallback callback = strategy.buildCallback();

        NetworkProfile networkProfile2 = this.profile;
        // The selector gets the same profile and settings as the inner strategy, so both see
        // identical inputs; the selector is returned, not the inner callback.
        StrategyInputBitrateSelector selector = new AutoBitrateSelector(networkProfile2, callback);
        selector.setBitrateRanges(this.bitrateRanges);
        selector.setSpeedSamples(this.speedSamples);
        selector.setStats(this.stats);
        return selector;
    }
}
