/*
 * Callback that returns a SelectedItem together with an integer type code.
 */
package app.feed;

public interface SelectedItemListener {
    void onResult(SelectedItem item, int type);
}
