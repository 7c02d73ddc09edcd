/*
 * Decides whether a Server-Timing style header string reports a cache hit, either from a CDN HIT
 * marker or from an origin duration of exactly zero.
 */
package app.feed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CacheHitChecker {
    public static boolean isCacheHit(String serverTiming) {
        boolean hit = true;
        if (CharSequenceSearchUtils.containsText((CharSequence) serverTiming, (CharSequence) "cdn-cache; desc=HIT", true)) {
            return true;
        }
        Matcher matcher = Pattern.compile("origin; dur=(\\d+)").matcher(serverTiming);
        // Only the first origin entry counts, and its digits must equal "0" as text: "origin;
        // dur=0" is a hit, while "dur=00", "dur=12" or no origin entry at all is not.
        if (!matcher.find() || !TextUtils.equals(matcher.group(1), "0")) {
            hit = false;
        }
        return hit;
    }
}
