/*
 * Linear layout that animates its height between zero and its full measured height, optionally
 * fading with it. A 0-to-1 ValueAnimator drives HeightAnimatorUpdateListener, which stores
 * progress and requests layout, and ExpandableAnimatorListener, which sets animating and manages a
 * hardware layer. onMeasure then scales the cached full height by progress. When not animating, it
 * measures at zero height while hiddenWhenCollapsed is set, or normally otherwise.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class ExpandableLinearLayout extends LinearLayout {
    public final ValueAnimator animator;
    public boolean hiddenWhenCollapsed = true;
    public boolean overlappingRendering = true;
    public float progress;
    public int expandedHeight;
    public boolean animating;
    public boolean fadeInOut;

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs, byte overloadMarker) {
        this(context, attrs, '\0');
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs, char overloadMarker) {
        super(context, attrs, 0);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(((long)200));
        animator.addUpdateListener(new HeightAnimatorUpdateListener(this));
        animator.addListener(new ExpandableAnimatorListener(this));
        this.animator = animator;
    }

    @Override
    public final boolean hasOverlappingRendering() {
        return overlappingRendering;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (animating) {
            // A non-positive expandedHeight means nothing is cached, so one measure with the
            // parent's specs records the full height before scaling; progress 0.25 of 400 gives an
            // exact 100.
            if (expandedHeight <= 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                expandedHeight = getMeasuredHeight();
            }

            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int)(progress * (float)expandedHeight), MeasureSpec.EXACTLY));
        } else if (hiddenWhenCollapsed) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
            // Clearing the cache makes the next animation measure the full height again, so
            // content changes between runs are picked up.
            expandedHeight = 0;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            expandedHeight = 0;
        }
    }

    public final void resetLayerType() {
        // Only a hardware layer is removed, so any other layer type set on the view is kept.
        if (getLayerType() == View.LAYER_TYPE_HARDWARE) {
            setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    public final void setAnimationDuration(long duration) {
        animator.setDuration(duration);
    }

    public final void setAnimationInterpolator(Interpolator animInterpolator) {
        animator.setInterpolator(animInterpolator);
    }

    public final void setFadeInOut(boolean value) {
        // Ending a running animation first lets its final update apply before the flag changes.
        // Turning fading off then restores the full opacity that updates may have lowered.
        if (animator.isRunning()) {
            animator.end();
        }

        fadeInOut = value;
        if (!value) {
            setAlpha(1.0F);
        }
    }

    public final void setHasOverlappingRendering(boolean value) {
        overlappingRendering = value;
    }
}
