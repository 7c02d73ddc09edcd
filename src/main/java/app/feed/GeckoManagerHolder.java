/*
 * Holds the process-wide GeckoDownloader that other classes read through manager.
 */
package app.feed;

public final class GeckoManagerHolder {
    public static GeckoDownloader manager = new GeckoDownloader((byte) 0);
}
