package app.feed;

/** The feed page's FeedShareAbility, bound to its page. */
public final class FeedShareAbilityImpl implements FeedShareAbility {
    public final AbsFeedFragment fragment;

    public FeedShareAbilityImpl(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
