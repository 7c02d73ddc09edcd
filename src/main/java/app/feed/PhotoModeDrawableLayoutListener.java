/*
 * Sizes the gradual-bottom view after one layout pass of the photo-mode view, then gives it the
 * holder's maskDrawable as its background. Its height is the view's height plus 72dp, minus the
 * top of bn_ and the bottom of d1l, where each missing view counts as 0. If maskDrawable is still
 * null, a runnable is posted on the gradual-bottom view to run 100 ms later.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;
import com.zhiliaoapp.musically.tg.R;

public final class PhotoModeDrawableLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public ViewGroup.LayoutParams layoutParams;
    public final PhotoModeViewHolder viewHolder;

    public PhotoModeDrawableLayoutListener(PhotoModeViewHolder viewHolder, ViewGroup.LayoutParams layoutParams) {
        this.viewHolder = viewHolder;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistered first, so the sizing runs once for each registration.
        this.viewHolder.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (this.layoutParams != null) {
            ViewGroup.LayoutParams layoutParams = this.layoutParams;
            // For example, a 1000px view at density 2 gives 144 + 1000 = 1144. With bn_ top at 200
            // and d1l bottom at 300, the height is 1144 - 200 - 300 = 644px.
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
            this.viewHolder.getGradualBottom().setLayoutParams(this.layoutParams);
        }
        // The background is set only once maskDrawable exists; otherwise the code falls through to
        // the delayed post.
        if (this.viewHolder.maskDrawable != null) {
            if (this.viewHolder.getGradualBottom() != null) {
                this.viewHolder.getGradualBottom().setBackground(this.viewHolder.maskDrawable);
                return;
            }
            return;
        }
        // Drawable not ready yet, retry shortly
        if (this.viewHolder.getGradualBottom() != null) {
            // Runs 100 ms later on the gradual-bottom view; nothing is posted when that view is
            // null.
            this.viewHolder.getGradualBottom().postDelayed(new ARunnableS2S0100000_1(this, 255), 100);
        }
    }
}
