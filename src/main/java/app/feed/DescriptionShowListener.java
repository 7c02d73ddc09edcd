/*
 * Animator listener for showing a description: both events go first to the host's own listener; at
 * start the toggle text is updated and the toggle hidden, and at end the toggle and layout are
 * settled, the mask removed and the description scrolled back to its origin.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.Layout;
import android.view.View;

public final class DescriptionShowListener extends AnimatorListenerAdapter {

    public DescriptionView host;

    public Layout layout;

    public DescriptionShowListener(DescriptionView host, Layout layout) {
        this.host = host;
        this.layout = layout;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        AnimatorListenerAdapter listener = host.animatorListener;
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }

        // With no layout the toggle is removed entirely; with one, the layout is applied and the
        // toggle made visible again.
        if (layout == null) {
            View view = host.toggleView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } else {
            host.applyLayout(layout, false);
            View view = host.toggleView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

        View view = host.expandMaskView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        view = host.descView;
        if (view != null) {
            // Scrolling to 0, 0 means the next display starts from the first line of the text.
            view.scrollTo(0, 0);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        AnimatorListenerAdapter listener = host.animatorListener;
        if (listener != null) {
            listener.onAnimationStart(animation);
        }
        host.updateToggleText(false);
        View statusView = host.toggleView;
        if (statusView != null) {
            statusView.setVisibility(View.INVISIBLE);
        }
    }
}
