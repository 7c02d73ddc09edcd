/*
 * Builds DbResult instances that each set a single kind of payload: an error, one value, or a page
 * of items with a cursor and a hasMore flag.
 */
package app.feed;

import java.util.List;

public final class DbResultFactory {
    public static DbResult<?> ofError(ImErrorInfo error) {
        DbResult<?> result = new DbResult<>();
        result.error = error;
        return result;
    }

    public static <T> DbResult<T> ofData(T data) {
        DbResult<T> result = new DbResult<>();
        result.data = data;
        return result;
    }

    /**
     * hasData stays false for a list result, since only items is set and data remains null.
     */
    public static <T> DbResult<T> ofList(List<? extends T> items, String cursor, boolean hasMore) {
        DbResult<T> result = new DbResult<>();
        result.items = items;
        result.cursor = cursor;
        result.hasMore = hasMore;
        return result;
    }
}
