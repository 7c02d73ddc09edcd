package app.feed;

import android.animation.ObjectAnimator;

import kotlin.Unit;

/**
 * The scale-in step of a like heart (index 54), on each of its scale animators: quick, and
 * pivoting on the heart's bottom centre through PivotAnimationListener, which reads the holder as
 * first and the heart view as second.
 */
public final class HeartScaleInSetup extends ConsentCallbackTask {
    public HeartScaleInSetup(Object holder, Object heart, int index) {
        super(holder, heart, index);
    }

    @Override
    public Object invoke(Object value) {
        if (index != 54) {
            return super.invoke(value);
        }
        ObjectAnimator animator = (ObjectAnimator) value;
        animator.setDuration(100L);
        animator.addListener(new PivotAnimationListener(this));
        return Unit.INSTANCE;
    }
}
