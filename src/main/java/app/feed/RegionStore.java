package app.feed;

/**
 * The region the network layer stored from the server's region cookie ("store_region" in the
 * "ttnet_store_region" preferences); "" until one has been stored.
 */
public final class RegionStore {
    private RegionStore() {
    }

    public static String getStoredRegion() {
        return AppEnvironmentHolder.application.getSharedPreferences("ttnet_store_region", 0).getString("store_region", "");
    }
}
