package app.feed;

/**
 * Told when a tab is selected.
 */
public interface OnTabSelectedListener {
    void onTabSelected(TabItem tab);
}
