/*
 * Callback given the previous and new positions when the selected tab changes.
 */
package app.feed;

public interface OnTabChangeListener {
    void onTabSelected(int oldPosition, int newPosition);
}
