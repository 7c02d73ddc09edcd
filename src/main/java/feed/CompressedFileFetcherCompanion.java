package feed;

/**
 * The companion of CompressedFileFetcher; it has no members of its own. The byte argument only
 * marks the synthetic constructor.
 */
public final class CompressedFileFetcherCompanion {
    public CompressedFileFetcherCompanion(byte marker) {
    }
}
