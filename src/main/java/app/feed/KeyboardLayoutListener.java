/*
 * On every global layout pass, measures the visible frame of the watcher's decor view. It compares
 * that height with the watcher's base and last heights, updates them, and calls at most one
 * callback method.
 */
package app.feed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public KeyboardVisibilityWatcher watcher;

    public KeyboardLayoutListener(KeyboardVisibilityWatcher keyboardVisibilityWatcher) {
        this.watcher = keyboardVisibilityWatcher;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        // The visible display frame shrinks when the keyboard covers part of the window, so its
        // height drives the checks below.
        this.watcher.decorView.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        // First layout: remember the initial visible height
        if (this.watcher.lastHeight == 0) {
            this.watcher.baseHeight = height;
            this.watcher.lastHeight = height;
            return;
        }
        if (this.watcher.lastHeight != height) {
            if (this.watcher.callback != null) {
                // Checks run in this order. A drop of more than 200 below the base reports shown;
                // for example, base 2000 and height 1200 give onKeyboardShown(800). Otherwise a
                // shrink from the last height reports hidden with that shrink. A height within 200
                // of the base reports the signed difference from the base.
                if (this.watcher.baseHeight - height > 200) {
                    this.watcher.callback.onKeyboardShown(this.watcher.baseHeight - height);
                } else if (this.watcher.lastHeight > height) {
                    this.watcher.callback.onKeyboardHidden(this.watcher.lastHeight - height);
                } else if (Math.abs(this.watcher.baseHeight - height) < 200) {
                    this.watcher.callback.onKeyboardHeightChanged(height - this.watcher.baseHeight);
                }
            }
            // lastHeight is updated even when no callback is set, so changes during that time are
            // never reported later.
            this.watcher.lastHeight = height;
        }
    }
}
