package app.feed;

/** The feed page's FeedProgressAbility, bound to its page. */
public final class FeedProgressAbilityImpl implements FeedProgressAbility {
    public final AbsFeedFragment fragment;

    public FeedProgressAbilityImpl(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
