/*
 * Keeps ExpandableLinearLayout's animating flag in step with its animator. While fading with
 * overlapping rendering, it gives the layout a hardware layer for the run and removes it
 * afterwards.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ExpandableAnimatorListener extends AnimatorListenerAdapter {
    public ExpandableLinearLayout target;

    public ExpandableAnimatorListener(ExpandableLinearLayout layout) {
        target = layout;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        target.animating = false;
        target.resetLayerType();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        target.animating = false;
        target.resetLayerType();
        // Layout is requested so onMeasure runs again with animating false and drops the animated
        // height.
        target.requestLayout();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        target.animating = true;
        if (target.fadeInOut && target.hasOverlappingRendering()) {
            target.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }
}
