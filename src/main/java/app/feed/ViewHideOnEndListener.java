package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * When a fade-out ends, the view is set to INVISIBLE: it keeps its layout space but is not drawn.
 */
public final class ViewHideOnEndListener extends AnimatorListenerAdapter {
    public final View view;

    public ViewHideOnEndListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        view.setVisibility(View.INVISIBLE);
    }
}
