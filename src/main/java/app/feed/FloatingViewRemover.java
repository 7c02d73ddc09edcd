/*
 * Removes one remembered view from its parent. The view is held through a weak reference so it can
 * still be collected, and it is removed at most once, only when its parent is a FrameLayout.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public final class FloatingViewRemover {
    public static WeakReference<View> pendingView;

    public static void removePendingView() {
        View view;
        ViewParent parent;
        // Skips when nothing is pending or the view was already collected; the reference is
        // cleared before removal, so a second call does nothing.
        if (!(pendingView == null || (view = (View) pendingView.get()) == null)) {
            pendingView = null;
            ViewParent viewParent = view.getParent();
            // A parent that is not a FrameLayout leaves the view attached, even though the pending
            // reference is already gone.
            if (!(viewParent instanceof FrameLayout)) {
                parent = null;
            } else {
                parent = viewParent;
            }
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
    }
}
