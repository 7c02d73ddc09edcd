package app.feed;

/**
 * A list of users that reloads one of them after its follow state changed.
 */
public interface UserListUpdater {
    void refreshUser(String uid);
}
