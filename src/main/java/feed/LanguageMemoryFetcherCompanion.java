package feed;

/**
 * The companion of LanguageMemoryFetcher; it has no members of its own. The byte argument only marks the
 * synthetic constructor.
 */
public final class LanguageMemoryFetcherCompanion {
    public LanguageMemoryFetcherCompanion(byte marker) {
    }
}
