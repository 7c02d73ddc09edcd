/*
 * Wraps the arguments in an EntryTracker, whose constructor takes the scene last.
 */
package app.feed;

public final class RecommendConfigFactory {
    public static EntryTracker create(int scene, RecommendSource recommendSource, String str) {
        return new EntryTracker(
                recommendSource,
                str,
                scene
        );
    }
}
