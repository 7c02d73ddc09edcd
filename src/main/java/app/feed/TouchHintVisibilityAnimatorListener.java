package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows the view when a show/hide animation starts; when it ends, hides the view (GONE) if
 * asked to.
 */
public final class TouchHintVisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final boolean hideOnEnd;
    public final View view;

    public TouchHintVisibilityAnimatorListener(boolean hideOnEnd, View view) {
        this.hideOnEnd = hideOnEnd;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (hideOnEnd) {
            view.setVisibility(View.GONE);
        }
    }
}
