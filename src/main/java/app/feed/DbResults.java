package app.feed;

import java.util.List;

/**
 * The results the IM database writes and page queries hand back.
 */
public final class DbResults {
    public static <T> DbResult<T> success(T data) {
        return DbResultFactory.ofData(data);
    }

    /**
     * One page of rows; cursor and hasMore describe the next page.
     */
    public static <T> DbResult<T> page(List<? extends T> items, String cursor, boolean hasMore) {
        return DbResultFactory.ofList(items, cursor, hasMore);
    }
}
