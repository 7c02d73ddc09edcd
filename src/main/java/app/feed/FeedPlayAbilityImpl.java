package app.feed;

/** The feed page's FeedPlayAbility, bound to its page. */
public final class FeedPlayAbilityImpl implements FeedPlayAbility {
    public final AbsFeedFragment fragment;

    public FeedPlayAbilityImpl(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
