/*
 * Listens for one global layout to size the holder's mask view once the info layout has been
 * measured. It then gives the mask an alpha-gradient background built with 0.8.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;
import com.zhiliaoapp.musically.tg.R;

public final class VideoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public VideoViewHolder holder;
    public ViewGroup.LayoutParams contentParams;
    public ViewGroup.LayoutParams bottomParams;

    public VideoLayoutListener(VideoViewHolder videoViewHolder, ViewGroup.LayoutParams layoutParams, ViewGroup.LayoutParams layoutParams2) {
        this.holder = videoViewHolder;
        this.contentParams = layoutParams;
        this.bottomParams = layoutParams2;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener unregisters itself first, so it runs for the first layout pass only and
        // later layouts do not resize the mask.
        this.holder.infoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (this.contentParams != null && this.bottomParams != null) {
            // The height is 72 dp plus the info layout height, minus the top of bn_ and minus the
            // bottom of d1l; a view that is not found counts as 0. For example, at density 2 with
            // a 300 px layout, top 40 and bottom 100, the result is 144 + 300 − 40 − 100 = 304 px.
            int height = (int) DensityUtils.dip2Px(this.holder.contextProvider.getContext(), 72.0F) + this.holder.infoLayout.getHeight();
            View findViewById = this.holder.infoLayout.findViewById(R.id.bn_);
            int top = height - (findViewById != null ? findViewById.getTop() : 0);
            View findViewById2 = this.holder.infoLayout.findViewById(R.id.d1l);
            this.bottomParams.height = top - (findViewById2 != null ? findViewById2.getBottom() : 0);
        }
        if (this.holder.maskView != null) {
            // The mask takes bottomParams whether or not its height was recomputed above.
            this.holder.maskView.setLayoutParams(this.bottomParams);
        }
        if (this.holder.maskView != null) {
            this.holder.maskView.setBackground(GradientDrawables.createAlphaGradient(0.8f));
        }
    }
}
