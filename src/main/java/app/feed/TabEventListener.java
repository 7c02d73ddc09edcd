package app.feed;

/**
 * Told of events of a tab bar's cells: the cell's tag and the event's name.
 */
public interface TabEventListener {
    void onTabEvent(int tag, String name);
}
