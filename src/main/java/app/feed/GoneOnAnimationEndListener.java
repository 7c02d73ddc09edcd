/*
 * Animator listener that hides a view once its animation finishes; since Animator also calls
 * onAnimationEnd after a cancel, a cancelled animation hides it too.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class GoneOnAnimationEndListener extends AnimatorListenerAdapter {
    public View targetView;

    public GoneOnAnimationEndListener(View view) {
        super();
        this.targetView = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if(this.targetView.getVisibility() != View.GONE) {
            this.targetView.setVisibility(View.GONE);
        }
    }
}
