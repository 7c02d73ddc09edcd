/*
 * Holds the state that its layout listener reads and writes: the base and last visible heights,
 * the decor view and the callback. It attaches that one listener to the decor view's tree
 * observer, or detaches it. startListening stores the callback before attaching, so the first
 * layout pass already has it.
 */
package app.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public final class KeyboardVisibilityWatcher {
    public int baseHeight;
    public KeyboardHeightCallback callback;
    public View decorView;
    public int lastHeight;
    /**
     * This initializer runs before the constructor body, so the listener holds this watcher from
     * the start.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new KeyboardLayoutListener(this);

    public KeyboardVisibilityWatcher(Activity activity) {
        Window window = activity.getWindow();
        this.decorView = window.getDecorView();
        // lastHeight is still 0 here, so the base height is also 0 until the first layout pass
        // sets both.
        this.baseHeight = this.lastHeight;
    }

    /**
     * Only the listener is removed; the callback stays set.
     */
    public final void stopListening() {
        if (this.decorView != null && this.layoutListener != null) {
            View decorViewSource = this.decorView;
            decorViewSource.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
    }

    /**
     * A later call replaces the stored callback, and every call re-adds the listener.
     */
    public final void startListening(KeyboardHeightCallback keyboardHeightCallback) {
        this.callback = keyboardHeightCallback;
        if (this.decorView != null && this.layoutListener != null) {
            View decorViewSource = this.decorView;
            decorViewSource.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        }
    }
}
