/*
 * Returns the FeedProvider created lazily through FeedProvider.lazyInstance.
 */
package app.feed;

public final class ProviderAccessor {
    public static final FeedProvider getInstance() {
        return (FeedProvider) FeedProvider.lazyInstance.getValue();
    }
}
