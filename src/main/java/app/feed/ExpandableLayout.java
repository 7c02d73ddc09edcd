/*
 * Frame layout whose height can be animated between zero and its natural height. A 0-to-1
 * ease-in-out animator lasting 200 ms drives it through two attached listeners. onMeasure turns
 * the expanded flag, expandRatio and the cached natural height into an exact height spec.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.creativetool.marketplace.view.ExpandableLayout$1;
import com.ss.android.ugc.aweme.creativetool.marketplace.view.ExpandableLayout$2;

public final class ExpandableLayout extends FrameLayout {

    public final ValueAnimator animator;

    public int measuredExpandedHeight;

    public ExpandAnimationListener animationListener;

    /**
     * When true, a collapsed layout measures to zero height; when false it keeps its normal
     * measured height.
     */
    public boolean collapseOnMeasure = true;

    /**
     * Fraction of the cached natural height used while expanded.
     */
    public float expandRatio;

    public boolean expanded;

    public boolean pendingExpand;

    public ExpandableLayout(Context ctx, @Nullable AttributeSet attrs) {
        this(ctx, attrs, (byte) 0);
    }

    public ExpandableLayout(Context ctx, AttributeSet attrs, byte marker) {
        // The byte and char overloads only chain on to the real constructor; their marker values
        // are never read.
        this(ctx, attrs, '\0');
    }

    public ExpandableLayout(Context ctx, AttributeSet attrs, char marker) {
        super(ctx, attrs, 0);
        this.animator = ValueAnimator.ofFloat(0, 1);
        this.animator.setInterpolator(AnimationFactory.createEaseInOut());
        this.animator.setDuration(200L);
        this.animator.addUpdateListener(new ExpandableLayout$1(this));
        this.animator.addListener(new ExpandableLayout$2(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the animator from driving a view that is no longer attached.
        this.animator.cancel();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.expanded) {
            // The natural height is measured once and cached, because later passes force an exact
            // height and getMeasuredHeight would then report that instead.
            if (this.measuredExpandedHeight <= 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                this.measuredExpandedHeight = this.getMeasuredHeight();
            }

            // Example: a cached height of 400 px and an expandRatio of 0.5 give an exact height of
            // 200 px; the int cast drops any fraction.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int)((float)this.measuredExpandedHeight * this.expandRatio), MeasureSpec.EXACTLY));
        } else if (this.collapseOnMeasure) {
            // Measures to zero height and resets the cache, so the next expansion measures the
            // content afresh.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
            this.measuredExpandedHeight = 0;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Reset here too, so a later expansion remeasures instead of reusing a stale height.
            this.measuredExpandedHeight = 0;
        }

    }

    public final void setIExpandableLayoutAnimationListener(@Nullable ExpandAnimationListener l) {
        this.animationListener = l;
    }
}
