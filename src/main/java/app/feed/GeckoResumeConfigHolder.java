/*
 * Holds the default resume config, switched off with a zero threshold.
 */
package app.feed;

public final class GeckoResumeConfigHolder {
    public static GeckoResumeConfig defaultConfig = new GeckoResumeConfig();
}
