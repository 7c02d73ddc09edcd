/*
 * Animates a text view collapsing inside its parent. On each frame it fades the view, scrolls its
 * content sideways, and shrinks both the view and its parent by the same pixel amount. It then
 * asks the presenter's container to lay out again so the new widths take effect.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class SlideAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public AutoScrollPresenter owner;
    public TuxTextView targetView;
    public int targetWidth;
    public ViewGroup parent;
    public int parentWidth;

    public SlideAnimationUpdater(AutoScrollPresenter autoScrollPresenter, TuxTextView tuxTextView, int i, ViewGroup viewGroup, int i2) {
        this.owner = autoScrollPresenter;
        this.targetView = tuxTextView;
        this.targetWidth = i;
        this.parent = viewGroup;
        this.parentWidth = i2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // A frame is ignored once the presenter's container has been cleared or when no target
        // view was given.
        if (this.owner.container != null && this.targetView != null) {
            float animatedFraction = valueAnimator.getAnimatedFraction();
            this.targetView.setAlpha(1.0f - animatedFraction);
            // i is the number of pixels removed so far. For example, fraction 0.25 with
            // targetWidth 200 gives i = 50, alpha 0.75, view width 150 and parent width
            // parentWidth − 50.
            int i = (int) (animatedFraction * ((float) this.targetWidth));
            // Scroll direction follows the layout direction
            if (DeviceUtil.isRtl(this.targetView)) {
                // Under right-to-left layout the content scrolls by +i, otherwise by −i.
                this.targetView.setScrollX(i);
            } else {
                this.targetView.setScrollX(-i);
            }
            ViewGroup.LayoutParams layoutParams = this.targetView.getLayoutParams();
            if (layoutParams != null) {
                // Editing the LayoutParams in place has no visible effect until the requestLayout
                // call below.
                layoutParams.width = (int) ((1.0f - animatedFraction) * ((float) this.targetWidth));
            }
            ViewGroup.LayoutParams layoutParams2 = this.parent.getLayoutParams();
            if (layoutParams2 != null) {
                layoutParams2.width = this.parentWidth - i;
            }
            this.owner.container.requestLayout();
        }
    }
}
