/*
 * Callback for a confirm action and for single or multiple item selections.
 */
package app.feed;

import java.util.List;

public interface SelectionCallback {
    void onConfirm();

    void onItemSelected(List<Integer> selectedItems, int item);

    void onItemsSelected(List<Integer> selectedItems);
}
