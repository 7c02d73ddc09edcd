package feed;

/**
 * The companion of OnlineFetcher; it has no members of its own. The byte argument only marks the
 * synthetic constructor.
 */
public final class OnlineFetcherCompanion {
    public OnlineFetcherCompanion(byte marker) {
    }
}
