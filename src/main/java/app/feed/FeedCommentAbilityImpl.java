package app.feed;

/** The feed page's FeedCommentAbility, bound to its page. */
public final class FeedCommentAbilityImpl implements FeedCommentAbility {
    public final AbsFeedFragment fragment;

    public FeedCommentAbilityImpl(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
