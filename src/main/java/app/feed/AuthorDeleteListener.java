package app.feed;

/** Told when an author's items leave the feed (the author or the item was removed). */
public interface AuthorDeleteListener extends BaseApi {
    void onAuthorChanged(String id);

    void removeAuthorAwemes(String uid);

    /** The first event of this listener: onAuthorChanged. */
    default void onFirst(String id) {
        onAuthorChanged(id);
    }
}
