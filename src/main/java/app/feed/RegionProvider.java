package app.feed;

/** The region requests are made for: the app's region, and the device's own (locale) region. */
public final class RegionProvider {
    private RegionProvider() {
    }

    public static String getRegion() {
        return RegionHelper.getRegion();
    }

    public static String region() {
        return getRegion();
    }

    public static String getLocalRegion() {
        return RegionHelper.getSystemRegion();
    }
}
