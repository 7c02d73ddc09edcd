package app.feed;

/**
 * Loads a friend list; refresh reloads it from the first page.
 */
public interface FriendListLoader {
    void refresh(boolean force);
}
