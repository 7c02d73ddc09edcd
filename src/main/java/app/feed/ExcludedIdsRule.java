/*
 * Feed filter of type 2 that accepts an item unless its id is in the given exclusion list; an
 * empty list accepts every item.
 */
package app.feed;

import java.util.ArrayList;

public final class ExcludedIdsRule implements FeedFilter {
    public final ArrayList<String> excludedIds;

    public ExcludedIdsRule(ArrayList<String> excludedIds) {
        this.excludedIds = excludedIds;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final boolean accept(VideoCacheItem videoCacheItem) {
        return this.excludedIds.isEmpty() || !CollectionReadUtils.contains((Iterable) this.excludedIds, (Object) videoCacheItem.id);
    }
}
