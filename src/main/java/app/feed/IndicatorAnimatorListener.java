/*
 * Ties a repeating indicator animation to its holder's visibility, and hides the view through
 * AnimatedIndicatorHelper once the animation ends.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * 指示器动画监听器
 */
public final class IndicatorAnimatorListener extends AnimatorListenerAdapter {
    
    public ValueAnimator animator;
    public AnimatedIndicatorHelper holder;
    public TabItemView tab;
    public View view;
    
    public IndicatorAnimatorListener(
        ValueAnimator animator,
        AnimatedIndicatorHelper holder,
        TabItemView tab,
        View view
    ) {
        this.animator = animator;
        this.holder = holder;
        this.tab = tab;
        this.view = view;
    }
    
    @Override
    public final void onAnimationEnd(Animator animation) {
        AnimatedIndicatorHelper.hideView(tab, view);
    }
    
    @Override
    public final void onAnimationRepeat(Animator animation) {
        // Once the holder is no longer visible, setting the repeat count to zero stops further
        // repeats. The animator then finishes this pass and reaches onAnimationEnd.
        if (!holder.visible) {
            animator.setRepeatCount(0);
        }
    }
}
