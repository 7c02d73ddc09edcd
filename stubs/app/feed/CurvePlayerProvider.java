package app.feed;

/**
 * Plain stand-in for the bitrate-curve engine's playback strategy, which is not part of the
 * project: it has no strategy to hand out, so it answers none.
 */
public final class CurvePlayerProvider implements PlayerProvider {
    @Override
    public PlaybackStrategyCallback getStrategyCallback() {
        return null;
    }
}
