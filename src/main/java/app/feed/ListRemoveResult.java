package app.feed;

/**
 * Outcome of removing an item from a list: whether it was removed, the item, and the position it
 * held (-1 when it was not there).
 */
public final class ListRemoveResult<T> {
    public final boolean success;
    public final T item;
    public final int index;

    public ListRemoveResult(boolean success, T item, int index) {
        this.success = success;
        this.item = item;
        this.index = index;
    }
}
