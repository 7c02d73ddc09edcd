package app.feed;

/**
 * A page of a comment or reply list as loaded: the items, the cursor of the next page and whether
 * there is one.
 */
public final class ListResult<T> implements CommentResult<T> {
    public final T data;
    public final long cursor;
    public final boolean hasMore;

    public ListResult(T data, long cursor, boolean hasMore) {
        this.data = data;
        this.cursor = cursor;
        this.hasMore = hasMore;
    }
}
