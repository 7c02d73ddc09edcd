package feed;

/**
 * The companion of LanguageGeckoFetcher; it has no members of its own. The byte argument only marks the
 * synthetic constructor.
 */
public final class LanguageGeckoFetcherCompanion {
    public LanguageGeckoFetcherCompanion(byte marker) {
    }
}
