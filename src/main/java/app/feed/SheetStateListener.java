/*
 * Pair of callbacks for a sheet expanding and collapsing.
 */
package app.feed;

public interface SheetStateListener {
    void onExpand();

    void onCollapse();
}
