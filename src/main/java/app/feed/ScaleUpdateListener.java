/*
 * Animator update listener that applies each animated value to both the X and Y scale of the
 * target, so the view grows or shrinks evenly. The animator must produce Float values. Both reads
 * within one callback return the same frame's value.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public View target;

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        View view = this.target;
        Object value = it.getAnimatedValue();
        view.setScaleX((Float) value);
        view = this.target;
        value = it.getAnimatedValue();
        view.setScaleY((Float) value);
    }

    public ScaleUpdateListener(View target) {
        this.target = target;
    }
}
