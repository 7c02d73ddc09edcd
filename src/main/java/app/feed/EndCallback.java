/*
 * No-argument callback, run when BottomTabController moves the panel to SHOWING.
 */
package app.feed;

public interface EndCallback {
    void invoke();
}
