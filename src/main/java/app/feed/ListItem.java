package app.feed;

/**
 * A gesture listener with its priority; containers keep these sorted by descending priority.
 */
public final class ListItem {
    public final int priority;
    public final Object listener;

    public ListItem(int priority, Object listener) {
        this.priority = priority;
        this.listener = listener;
    }
}
