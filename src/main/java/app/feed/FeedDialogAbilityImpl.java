package app.feed;

/** The feed page's FeedDialogAbility, bound to its page. */
public final class FeedDialogAbilityImpl implements FeedDialogAbility {
    public final AbsFeedFragment fragment;

    public FeedDialogAbilityImpl(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
