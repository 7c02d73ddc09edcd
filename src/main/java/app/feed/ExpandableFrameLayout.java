/*
 * Frame layout whose measured height follows a 0-to-1 animator. While expanded is set, the height
 * is that fraction of a cached full height; while collapsed it is zero; otherwise it is the normal
 * height. The animator runs 200 ms with an ease-in-out interpolator, feeds the listeners attached
 * in the constructor, and is cancelled on detach.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.tux.widget.ExpandableLayout$1;
import com.bytedance.tux.widget.ExpandableLayout$2;

public final class ExpandableFrameLayout extends FrameLayout {
    public ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
    public boolean collapsed = true;
    public boolean expanded;
    public float animationFraction;
    public int expandedHeight;

    public ExpandableFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, (byte) 0);
    }

    public ExpandableFrameLayout(Context context, AttributeSet attrs, byte overloadMarker) {
        this(context, attrs, '\0');
    }

    public ExpandableFrameLayout(Context context, AttributeSet attrs, char overloadMarker) {
        super(context, attrs, 0);
        animator.setInterpolator(AnimationFactory.createEaseInOut());
        animator.setDuration(200L);
        animator.addUpdateListener(new ExpandableLayout$1(this));
        animator.addListener(new ExpandableLayout$2(this));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // An expandedHeight of 0 or less means nothing is cached, so one measure with the
            // incoming specs records it first; a fraction of 0.5 with 300 cached gives an exact
            // 150.
            if (expandedHeight <= 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                expandedHeight = getMeasuredHeight();
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int)(animationFraction * (float)expandedHeight), MeasureSpec.EXACTLY));
        } else if (collapsed) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
            // Clearing the cache makes the next expansion measure the full height again.
            expandedHeight = 0;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            expandedHeight = 0;
        }
    }
}
