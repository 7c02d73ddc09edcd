package app.feed;

/** A click on a followed user: an unfollow. */
public final class FollowingStatus {
    public static final RecActionType INSTANCE = RecActionType.FOLLOW_CANCEL;
}
