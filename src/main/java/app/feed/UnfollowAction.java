package app.feed;

/** The action reported when a recommended account is unfollowed. */
public final class UnfollowAction {
    public static final RecActionType value = RecActionType.FOLLOW_CANCEL;
}
