/*
 * Holds a list of MediaModel items with a count and a flag. Equality, hashing and the text form
 * all use the same three-field array, so the hash follows the list's own hashCode and changes if
 * the list is changed.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class MediaQueryResult {
    public final List<MediaModel> items;
    public final int totalCount;
    public final boolean hasMore;

    public MediaQueryResult(List<MediaModel> items, int totalCount, boolean hasMore) {
        this.items = items;
        this.totalCount = totalCount;
        this.hasMore = hasMore;
    }

    private Object[] fieldsAsArray() {
        return new Object[] {items,totalCount,hasMore};
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof MediaQueryResult && FormatUtils.arrayEquals(((MediaQueryResult)obj).fieldsAsArray(),fieldsAsArray()));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldsAsArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("MediaQueryResult:%s,%s,%s",fieldsAsArray());
    }
}
