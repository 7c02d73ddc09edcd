package app.feed;

/**
 * The region consent switches RegionConsentFragment reads. Both come from the settings server,
 * and their keys appear nowhere in this tree, so each answers its absent state: consent is off
 * (the consent row stays hidden) and the region is not marked supported.
 */
public final class RegionUtils {
    private RegionUtils() {
    }

    /** Whether the consent row is shown on the region page; off while the switch is absent. */
    public static boolean isConsentEnabled() {
        return false;
    }

    /** Whether the current region takes the consent checked by default; no while absent. */
    public static boolean isSupportedRegion() {
        return false;
    }
}
