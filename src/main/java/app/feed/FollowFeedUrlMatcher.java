/*
 * Matches feed URLs containing /lite/v2/feed/fyp/, but only while a lazily created setting value
 * equals 1.
 */
package app.feed;

public final class FollowFeedUrlMatcher {
    public static final LazyFactoryValue fypValue = LazyFactory.create(_5Cf.get$arr$(796));

    public static boolean getFypValue() {
        return ((Number) fypValue.getValue()).intValue() == 1;
    }

    public static boolean isFypUrl(String url) {
        // The setting is checked first, so the URL is not searched when the setting is off.
        return getFypValue() && CharSequenceSearchUtils.containsText((CharSequence) url, (CharSequence) "/lite/v2/feed/fyp/", false);
    }
}
