package app.feed;

/** The feed page's FeedClearModeAbility, bound to its page. */
public final class FeedClearModeAbilityImpl implements FeedClearModeAbility {
    public final AbsFeedFragment fragment;

    public FeedClearModeAbilityImpl(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
