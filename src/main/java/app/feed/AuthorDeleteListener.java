package app.feed;

/** Told when the author removes one of their items from the feed: the item's id. */
public interface AuthorDeleteListener {
    void onFirst(String aid);
}
