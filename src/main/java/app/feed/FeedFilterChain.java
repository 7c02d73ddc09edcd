/*
 * Runs cache query results through an ordered list of filters, removing in place each item a
 * filter rejects. Filters run in list order. If one leaves no items, the chain stops and returns
 * an error carrying that filter's type.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FeedFilterChain {
    public final List<FeedFilter> filters;

    public FeedFilterChain(List<? extends FeedFilter> chain) {
        this.filters = (List<FeedFilter>) chain;
    }

    public final CacheResponse<ArrayList<VideoCacheItem>> filter(CacheResponse<ArrayList<VideoCacheItem>> input) {
        if (this.filters != null && !this.filters.isEmpty()) {
            // Only codes -1, 200 and 201 are filtered; any other code comes back untouched.
            if (input.code != -1 && input.code != 200 && input.code != 201) {
                return input;
            }
            ArrayList<VideoCacheItem> data = input.data;
            if (data != null && !data.isEmpty()) {
                Iterator<FeedFilter> iterator = this.filters.iterator();
                while (iterator.hasNext()) {
                    FeedFilter filter = iterator.next();
                    Iterator<VideoCacheItem> dataIterator = data.iterator();
                    while (dataIterator.hasNext()) {
                        VideoCacheItem item = dataIterator.next();
                        if (!filter.accept(item)) {
                            // Removal goes through the iterator, so input.data itself shrinks,
                            // even when an error is returned afterwards.
                            dataIterator.remove();
                        }
                    }
                    if (data.isEmpty()) {
                        return CacheResponseFactory.ofError(filter.getType(), null);
                    }
                }
                // The result is a new success response wrapping the filtered list, not the
                // original response object.
                return CacheResponseFactory.ofSuccess(input.data);
            }
            // A null or empty data list skips filtering and returns the input as is.
            return input;
        }
        return input;
    }
}
