/*
 * Callback told, as a single boolean, whether an expandable view is now expanded.
 */
package app.feed;

public interface ExpandAnimationListener {
    void onExpandChanged(boolean isExpanded);
}
