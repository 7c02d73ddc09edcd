package app.feed;

import android.animation.ValueAnimator;

/**
 * Animator update listeners over one captured object, chosen by index. 7 feeds the record button's
 * pulse (1 to 0 and back) into the alpha of its end tick.
 */
public final class _5CX implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int index;

    public _5CX(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        switch (this.index) {
            case 7: {
                RecordProgressView view = (RecordProgressView) this.target;
                view.endAlpha = (Float) animator.getAnimatedValue();
                view.invalidate();
                return;
            }
            default:
                throw new IllegalStateException("unknown index " + this.index);
        }
    }
}
