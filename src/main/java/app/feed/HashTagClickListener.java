/*
 * Debounced button handler that inserts a '#' at the edit text's cursor and forces the soft
 * keyboard open.
 */
package app.feed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class HashTagClickListener extends IntervalDebouncedClickListener {

    public HashTagPanel hashTagPanel;

    public HashTagClickListener(HashTagPanel hashTagPanel) {
        super(500L);
        this.hashTagPanel = hashTagPanel;
    }

    @Override
    public final void onDebouncedClick(View v) {
        // The cursor end is read before requestFocus, so the '#' goes where the selection ended at
        // click time.
        int selectionEnd = hashTagPanel.getEditText().getSelectionEnd();
        hashTagPanel.getEditText().requestFocus();
        hashTagPanel.getEditText().getText().insert(selectionEnd, "#");
        hashTagPanel.inputMethodManager.showSoftInput(hashTagPanel.editHolder.getView(), InputMethodManager.SHOW_FORCED);
    }

}
