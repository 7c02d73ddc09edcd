package feed;

/**
 * The companion of ForestLocalTestFetcher; it has no members of its own. The byte argument only
 * marks the synthetic constructor.
 */
public final class ForestLocalTestFetcherCompanion {
    public ForestLocalTestFetcherCompanion(byte marker) {
    }
}
