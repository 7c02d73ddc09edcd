package app.feed;

/**
 * Told how a follow request ended, as the relation the button should now show.
 */
public interface FollowResultListener {
    void onFollowResult(RelationViewStatus status);
}
