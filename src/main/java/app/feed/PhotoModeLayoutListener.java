/*
 * After one layout pass, sets the gradual-bottom view's height from the photo-mode view's geometry
 * and gives it a new alpha gradient with factor 0.8. The height is the view's height plus 72dp,
 * minus the top of bn_ and the bottom of d1l, with each missing view counted as 0.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;
import com.zhiliaoapp.musically.tg.R;

public final class PhotoModeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public PhotoModeViewHolder viewHolder;
    /**
     * Only checked for null; the computed height is written to maskParams alone.
     */
    public ViewGroup.LayoutParams sourceParams;
    public ViewGroup.LayoutParams maskParams;

    public PhotoModeLayoutListener(PhotoModeViewHolder viewHolder, ViewGroup.LayoutParams layoutParams, ViewGroup.LayoutParams layoutParams2) {
        this.viewHolder = viewHolder;
        this.sourceParams = layoutParams;
        this.maskParams = layoutParams2;
    }

    @Override
    public final void onGlobalLayout() {
        this.viewHolder.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The height is computed only when both sets of params are non-null.
        if (!(this.sourceParams == null || this.maskParams == null)) {
            ViewGroup.LayoutParams layoutParams = this.maskParams;
            int a2 = (int) DensityUtils.dip2Px(this.viewHolder.context.getContext(), 72.0f) + this.viewHolder.getView().getHeight();
            View findViewById = this.viewHolder.getView().findViewById(R.id.bn_);
            int i = 0;
            int top = a2 - (findViewById != null ? findViewById.getTop() : 0);
            View findViewById2 = this.viewHolder.getView().findViewById(R.id.d1l);
            if (findViewById2 != null) {
                i = findViewById2.getBottom();
            }
            layoutParams.height = top - i;
        }
        if (this.viewHolder.getGradualBottom() != null) {
            this.viewHolder.getGradualBottom().setLayoutParams(this.maskParams);
        }
        if (this.viewHolder.getGradualBottom() != null) {
            // A new gradient is built on the spot, so unlike the maskDrawable path there is
            // nothing to wait for and no delayed retry.
            this.viewHolder.getGradualBottom().setBackground(GradientDrawables.createAlphaGradient(0.8f));
        }
    }
}
