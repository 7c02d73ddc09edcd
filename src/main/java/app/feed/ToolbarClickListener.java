/*
 * Handles debounced toolbar clicks of the comment input fragment held in presenter.capturedTarget
 * and tells the buttons apart by view id.
 */
package app.feed;

import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class ToolbarClickListener extends IntervalDebouncedClickListener {
    /**
     * capturedTarget must be a CommentInputFragment; it is cast on each handled click.
     */
    public LazyInitializer presenter;

    public ToolbarClickListener(LazyInitializer presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // A null view, or an id other than the two below, does nothing.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null) {
            // cvo only hides the keyboard. cvl clears inputActive first, so onKeyboardHeightChanged
            // skips saving the title and reports "exit".
            if (valueOf.intValue() == R.id.cvo) {
                ((CommentInputFragment) this.presenter.capturedTarget).hideKeyboard();
            } else if (valueOf.intValue() == R.id.cvl) {
                ((CommentInputFragment) this.presenter.capturedTarget).inputActive = false;
                ((CommentInputFragment) this.presenter.capturedTarget).hideKeyboard();
            }
        }
    }
}
