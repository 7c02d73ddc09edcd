package app.feed;

/** The feed page's FeedScrollAbility, bound to its page. */
public final class FeedScrollAbilityImpl implements FeedScrollAbility {
    public final AbsFeedFragment fragment;

    public FeedScrollAbilityImpl(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
