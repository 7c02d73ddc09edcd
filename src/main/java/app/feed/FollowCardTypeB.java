package app.feed;

/** The find-friends card action that sends a follow_cancel event. */
public final class FollowCardTypeB {
    public static final RecActionType instance = RecActionType.FOLLOW_CANCEL;
}
