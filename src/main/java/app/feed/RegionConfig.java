package app.feed;

/**
 * Region overrides: when overrideEnabled is set, region-limited features act as if in their region.
 */
public final class RegionConfig {
    public static boolean overrideEnabled;

    private RegionConfig() {
    }
}
