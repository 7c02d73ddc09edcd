package app.feed;

/** The feed's shared provider, created once on first use (see ProviderAccessor.getInstance). */
public final class FeedProvider {
    public static final LazyValue<FeedProvider> lazyInstance = LazyFactory.create(LazyMode.SYNCHRONIZED, FeedProvider::new);
}
