package app.feed;

/** The feed page's FeedRefreshAbility, bound to its page. */
public final class FeedRefreshAbilityImpl implements FeedRefreshAbility {
    public final AbsFeedFragment fragment;

    public FeedRefreshAbilityImpl(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
