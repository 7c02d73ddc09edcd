/*
 * Listens for one global layout to set the mask view's height from the info layout's measured
 * geometry. It then applies the holder's mask drawable as the mask's background. When that
 * drawable is not yet available, it posts a delayed task instead.
 */
package app.feed;

import app.lambda.SwitchRunnable;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;
import com.zhiliaoapp.musically.tg.R;

public final class VideoLayoutUpdater implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VideoViewHolder holder;
    public ViewGroup.LayoutParams params;

    public VideoLayoutUpdater(VideoViewHolder videoViewHolder, ViewGroup.LayoutParams layoutParams) {
        this.holder = videoViewHolder;
        this.params = layoutParams;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener unregisters itself first, so only the first layout pass recomputes the
        // height.
        this.holder.infoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (this.params != null) {
            // The height is 72 dp plus the info layout height, minus the top of bn_ and minus the
            // bottom of d1l; a view that is not found counts as 0.
            int height = (int) DensityUtils.dip2Px(this.holder.contextProvider.getContext(), 72.0F) + this.holder.infoLayout.getHeight();
            View findViewById = this.holder.infoLayout.findViewById(R.id.bn_);
            int top = height - (findViewById != null ? findViewById.getTop() : 0);
            View findViewById2 = this.holder.infoLayout.findViewById(R.id.d1l);
            this.params.height = top - (findViewById2 != null ? findViewById2.getBottom() : 0);
        }
        if (this.holder.maskView != null) {
            this.holder.maskView.setLayoutParams(this.params);
        }
        // maskDrawable is read from the holder on every call, so the background is applied as soon
        // as the holder has set it.
        Drawable drawable = this.holder.maskDrawable;
        if (drawable != null) {
            if (this.holder.maskView != null) {
                this.holder.maskView.setBackground(drawable);
                return;
            }
            return;
        }
        // No drawable yet: retry shortly after
        if (this.holder.maskView != null) {
            // The delayed task holds this listener and is posted 100 ms later on the mask view. If
            // there is no mask view, nothing is scheduled.
            this.holder.maskView.postDelayed(new SwitchRunnable(this, 246), 100);
        }
    }
}
