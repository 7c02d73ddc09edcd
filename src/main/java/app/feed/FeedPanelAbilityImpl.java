package app.feed;

/** The feed page's FeedPanelAbility, bound to its page. */
public final class FeedPanelAbilityImpl implements FeedPanelAbility {
    public final AbsFeedFragment fragment;

    public FeedPanelAbilityImpl(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
