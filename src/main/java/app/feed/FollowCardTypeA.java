package app.feed;

/** The find-friends card action that sends a follow event. */
public final class FollowCardTypeA {
    public static final RecActionType instance = RecActionType.FOLLOW;
}
