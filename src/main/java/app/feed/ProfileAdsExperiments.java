package app.feed;

/**
 * How the profile's inner feed gets its ads, by the profile ad config's version: 1 asks for ads
 * on entering the feed and inserts them, 2 preloads them as the viewer nears the loaded borders.
 */
public final class ProfileAdsExperiments {
    private ProfileAdsExperiments() {
    }

    public static boolean enableInsertAds() {
        return CommerceProfileAdConfigHolder.getConfig().profileAdVersion == 1;
    }

    public static boolean enablePreloadAds() {
        return CommerceProfileAdConfigHolder.getConfig().profileAdVersion == 2;
    }
}
