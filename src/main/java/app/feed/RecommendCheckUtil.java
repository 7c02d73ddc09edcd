/*
 * True only when the filter passes both checks; the second check is skipped if the first fails.
 */
package app.feed;

public final class RecommendCheckUtil {
    public static boolean check(RecommendFilter filter, String s) {
        return filter.passesFirstCheck(s) && filter.passesSecondCheck(s);
    }
}
