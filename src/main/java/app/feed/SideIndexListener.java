package app.feed;

/**
 * Receives the index label the user selected.
 */
public interface SideIndexListener {
    void onSelectIndexItem(String index);
}
