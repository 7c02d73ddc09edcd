/*
 * Turns the animator's running integer value into per-frame pixel deltas and feeds them to the
 * pager's fake drag, so the animation scrolls the pager as if a finger moved it.
 */
package app.feed;

import android.animation.ValueAnimator;

import androidx.viewpager.widget.PagerAdapter;

import java.util.Objects;

public final class FakeDragUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public FakeDragHelper animHelper;
    /**
     * Last animated value seen; it starts at 0, so the first delta equals the first animated
     * value.
     */
    public int lastValue;

    public FakeDragUpdateListener(FakeDragHelper animHelper) {
        this.animHelper = animHelper;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ValueAnimator anim = animation;
        PagerAdapter adapter = this.animHelper.pager.getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            Object animatedValue = anim.getAnimatedValue();
            Objects.requireNonNull(animatedValue, "");
            int i = ((Integer) animatedValue).intValue();
            // Example: values 0, 40, 100 give deltas 0, 40, 60. lastValue is updated even when no
            // fake drag is active, but not while the adapter is missing or empty.
            int intValue = i - this.lastValue;
            this.lastValue = i;
            if (this.animHelper.pager.isFakeDragging()) {
                // Drag direction is mirrored for right-to-left layouts
                if (RtlUtils.isContextRtl(this.animHelper.pager.getContext())) {
                    FakeDragHelper fakeDragHelper = this.animHelper;
                    fakeDragHelper.pager.fakeDragBy(intValue);
                    return;
                }
                FakeDragHelper fakeDragHelper2 = this.animHelper;
                // In left-to-right layouts a growing value drags by a negative amount.
                fakeDragHelper2.pager.fakeDragBy(-intValue);
            }
        }
    }
}
