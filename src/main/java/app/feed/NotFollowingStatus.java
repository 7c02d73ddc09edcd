package app.feed;

/** A click on a user not yet followed: a follow. */
public final class NotFollowingStatus {
    public static final RecActionType INSTANCE = RecActionType.FOLLOW;
}
