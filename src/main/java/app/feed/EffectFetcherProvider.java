package app.feed;

/**
 * Plain stand-in for the effect engine's fetcher lookup: the effect engine is not part of this
 * build, so there is no fetcher and callers take their "effect could not be loaded" path.
 */
public final class EffectFetcherProvider {
    public static EffectFetcher get() {
        return null;
    }
}
