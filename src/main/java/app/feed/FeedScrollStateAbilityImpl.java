package app.feed;

/** The feed page's FeedScrollStateAbility, bound to its page. */
public final class FeedScrollStateAbilityImpl implements FeedScrollStateAbility {
    public final AbsFeedFragment fragment;

    public FeedScrollStateAbilityImpl(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
