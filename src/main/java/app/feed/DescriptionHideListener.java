/*
 * Animator listener for hiding a description: both events go first to the host's own listener; at
 * start the given layout is applied and the toggle hidden, and at end the toggle and mask are
 * shown again and the text frame is redrawn.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.Layout;
import android.view.View;

public final class DescriptionHideListener extends AnimatorListenerAdapter {

    public DescriptionView host;

    public Layout layout;

    public DescriptionHideListener(DescriptionView host, Layout layout) {
        this.host = host;
        this.layout = layout;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        AnimatorListenerAdapter listener = host.animatorListener;
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }

        View view = host.toggleView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        view = host.expandMaskView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        view = host.textFrame;
        if (view != null) {
            // A failing invalidate is printed and swallowed so the end handling still completes.
            try {
                view.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final void onAnimationStart(Animator animation) {
        AnimatorListenerAdapter listener = host.animatorListener;
        if (listener != null) {
            listener.onAnimationStart(animation);
        }

        // The layout is applied at start rather than at end, so the animation runs over the new
        // layout.
        host.applyLayout(layout, true);
        host.updateToggleText(true);
        View statusView = host.toggleView;
        if (statusView != null) {
            // INVISIBLE rather than GONE keeps the toggle's space in the layout while the
            // animation runs.
            statusView.setVisibility(View.INVISIBLE);
        }

    }
}
