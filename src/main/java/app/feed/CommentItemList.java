/*
 * Value object for one page of comment items: the items, the cursor for the next request and
 * whether more pages exist, with equality, hashing and text built from the same values array.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class CommentItemList {
    public final List<CommentItem> items;
    public final boolean hasMore;
    public final long cursor;


    /**
     * Arguments come in the order items, cursor, hasMore, which differs from the field order.
     */
    public CommentItemList(List<CommentItem> items, long cursor, boolean hasMore) {
        this.items = items;
        this.cursor = cursor;
        this.hasMore = hasMore;
    }

    private Object[] values() {
        return new Object[]{this.items, Long.valueOf(this.cursor), Boolean.valueOf(this.hasMore)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof CommentItemList) ? false : FormatUtils.arrayEquals(((CommentItemList) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so the hash covers items, cursor and
        // hasMore rather than the array's identity.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("CommentItemList:%s,%s,%s", values());
    }
}
