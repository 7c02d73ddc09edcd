package app.feed;

/** Holds the process-wide language resource cache that LanguageStorage reads lazily. */
public final class GeckoClientHolder {
    public static final GeckoClient geckox_client = new GeckoClient();
}
