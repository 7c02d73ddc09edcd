/*
 * Animator listener that removes the toast's layout from its parent when the animation ends. It
 * does nothing if the layout has no parent or the parent is not a ViewGroup.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class RemoveViewOnEndListener extends AnimatorListenerAdapter {
    public ShareToastView toast;

    public RemoveViewOnEndListener(ShareToastView shareToastView) {
        this.toast = shareToastView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The layout is read from the toast at end time, so a layout swapped in during the
        // animation is the one removed.
        ViewParent parent = this.toast.toastLayout.getParent();
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        ViewGroup viewGroup = (ViewGroup) parent;
        if (viewGroup != null) {
            viewGroup.removeView(this.toast.toastLayout);
        }
    }
}
