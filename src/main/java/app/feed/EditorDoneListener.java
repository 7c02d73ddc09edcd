/*
 * Clears focus from the target view's search input when the keyboard's done action fires.
 */
package app.feed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 点击完成事件
 */
public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public EditorDoneListener(MarketplaceSelectionView target) {
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            target.searchInput.clearFocus();
        }
        // Returns false so the action is not consumed and the default IME handling still runs.
        return false;
    }

    public MarketplaceSelectionView target;
}
