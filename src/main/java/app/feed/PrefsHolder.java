/*
 * Holds one shared GeckoPrefs, whose preferences open on first use.
 */
package app.feed;

public final class PrefsHolder {
    public static GeckoPrefs prefs = new GeckoPrefs((byte) 0);
}
