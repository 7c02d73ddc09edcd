/*
 * Callback for a changed text selection, given its begin and end offsets.
 */
package app.feed;

public interface SelectionListener {
    void onSelectionChanged(int begin, int end);
}
