package app.feed;

/** The feed page's FeedPreloadAbility, bound to its page. */
public final class FeedPreloadAbilityImpl implements FeedPreloadAbility {
    public final AbsFeedFragment fragment;

    public FeedPreloadAbilityImpl(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
