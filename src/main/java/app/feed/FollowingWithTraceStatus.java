package app.feed;

/** A click on a followed user whose follow carries a trace id: an unfollow too. */
public final class FollowingWithTraceStatus {
    public static final RecActionType INSTANCE = RecActionType.FOLLOW_CANCEL;
}
