package app.feed;

import java.util.List;

/**
 * Outcome of adding an item to a list: whether it was added, the list, and the position asked for.
 */
public final class ListAddResult<T> {
    public final boolean success;
    public final List<T> list;
    public final int index;

    public ListAddResult(boolean success, List<T> list, int index) {
        this.success = success;
        this.list = list;
        this.index = index;
    }
}
