package app.feed;

/**
 * Told when the settings were refreshed from the server, so that it can re-read the ones it
 * depends on.
 */
public interface GeckoListener {
    void onChanged();
}
