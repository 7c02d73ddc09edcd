/*
 * Follows the holder's description expand and collapse animation. On start it hides the expand
 * button and sets its text to d7z when expanding or d80 when collapsing. On end it sets the
 * description's line limit for the new state and shows the button again. Both callbacks first
 * forward to holder.animatorListener, which must not be null.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ss.android.ugc.aweme.main.homepage.viewholder.MaxLinesRunnable;
import com.zhiliaoapp.musically.tg.R;

public final class DescExpandAnimatorListener extends AnimatorListenerAdapter {
    public boolean expand;
    public int maxLines;
    public VideoDescViewHolder holder;
    /** The same view holder, under the name the line runnables read. */
    public VideoDescViewHolder host;

    public DescExpandAnimatorListener(VideoDescViewHolder videoDescViewHolder, boolean z, int i) {
        this.holder = videoDescViewHolder;
        this.host = videoDescViewHolder;
        this.expand = z;
        this.maxLines = i;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.holder.animatorListener.onAnimationEnd(animation);
        if (this.expand) {
            // After expanding, MaxLinesRunnable is posted unless a translated description is
            // showing, which means transDescLines is non-zero and transStatusView is visible with
            // status 2. In that case the view gets exactly transDescLines lines, or a maxLines cap
            // when the limit flag is on and transDescLines is above 12.
            if (this.holder.aweme.transDescLines == 0 || this.holder.transStatusView.getVisibility() != View.VISIBLE || this.holder.transStatusView.status != 2) {
                this.holder.descView.post(new MaxLinesRunnable(this, this.maxLines));
            } else if (!DescLimitFlag.isDescLimitEnabled(this.holder.aweme) || this.holder.aweme.transDescLines <= 12) {
                this.holder.descView.setLines(this.holder.aweme.transDescLines);
            } else {
                this.holder.descView.setMaxLines(this.maxLines);
            }
        } else {
            // After collapsing, the scroll is reset. Non-empty text gets exactly getMaxLines
            // lines, and empty text gets only a maxLines cap.
            this.holder.resetScroll();
            if (this.holder.descView.getText().length() > 0) {
                this.holder.descView.setLines(VideoDescViewHolder.getMaxLines(this.holder.aweme));
            } else {
                this.holder.descView.setMaxLines(this.maxLines);
            }
        }
        this.holder.expandButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.holder.animatorListener.onAnimationStart(animation);
        if (this.expand) {
            this.holder.expandButton.setText(R.string.d7z);
        } else {
            this.holder.expandButton.setText(R.string.d80);
        }
        this.holder.expandButton.setVisibility(View.GONE);
    }
}
