/*
 * Feed item that compares its identity and content against another item.
 */
package app.feed;

public interface ItemComparable extends RecFeedItem {
    boolean isSameItem(ItemComparable other);
    boolean isContentSame(ItemComparable other);
}
