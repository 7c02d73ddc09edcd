/*
 * Holds the one shared RecommendLogger used for close and remove actions.
 */
package app.feed;

public final class RecommendTracker {
    public static final RecommendLogger logger = new RecommendLogger();
}
