package app.feed;

/** A user list row's holder that shows a UserItem. */
public interface UserItemBinder {
    void bind(UserItem userItem);
}
