package app.feed;

/** What the user did with a recommended account; value is the name reported as rec_action_type. */
public enum RecActionType {
    FOLLOW("follow"),
    FOLLOW_CANCEL("follow_cancel"),
    /**
     * Entering the account's profile, SHOW and DISMISS: the names they are reported under appear
     * nowhere in the tree.
     */
    ENTER_PROFILE(null), SHOW(null), DISMISS(null),
    /**
     * The homepage card and recommendation events of the hot feed's author (HomepageFeedEventReporter):
     * the names they are reported under appear nowhere in the tree either.
     */
    CARD(null), RECOMMEND(null);

    public final String value;

    RecActionType(String value) {
        this.value = value;
    }
}
