package app.feed;

/** The feed page's FeedProfileAbility, bound to its page. */
public final class FeedProfileAbilityImpl implements FeedProfileAbility {
    public final AbsFeedFragment fragment;

    public FeedProfileAbilityImpl(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
