package app.feed;

/**
 * Re-applies the resource download parameters (the download-resume setting) whenever the
 * settings are refreshed.
 */
public final class GeckoSyncListener implements GeckoListener {
    public static final GeckoSyncListener instance = new GeckoSyncListener();

    private GeckoSyncListener() {
    }

    @Override
    public void onChanged() {
        GeckoManager.applyGeckoParams();
    }
}
