package app.feed;

/** Hears follow changes of a user, as FollowManager hands them out. */
public interface UserFollowChangeListener {
    /** The user's follow status changed. */
    void onEvent(String uid, int status);

    /** Same, with the follow-request value when the server gave one. */
    void onEventValue(String uid, int status, Integer value);
}
