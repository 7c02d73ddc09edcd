package app.feed;

/** The action reported when a recommended account is followed. */
public final class FollowAction {
    public static final RecActionType value = RecActionType.FOLLOW;
}
