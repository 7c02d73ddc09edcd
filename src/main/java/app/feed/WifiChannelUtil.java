/*
 * Classifies a frequency in MHz as 2.4 GHz (2412–2484) or 5 GHz (5160–5885), with inclusive
 * bounds.
 */
package app.feed;

public final class WifiChannelUtil {
    public static boolean is24GHzChannel(int i) {
        return i >= 2412 && i <= 2484;
    }

    public static boolean is5GHzChannel(int i) {
        return i >= 5160 && i <= 5885;
    }
}
