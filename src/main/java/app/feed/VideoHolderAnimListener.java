/*
 * Keeps followPlusAnimatorFlag on the holder's container view true while an animation runs: it
 * sets the flag when the animation starts and clears it when it ends. Containers that are not a
 * ZoomLayout are left untouched.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;

public final class VideoHolderAnimListener extends AnimatorListenerAdapter {
    public VideoViewHolder holder;

    public VideoHolderAnimListener(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    private void setAnimating(boolean z) {
        View view = this.holder.getContainerView();
        if (view instanceof ZoomLayout) {
            ((ZoomLayout) view).followPlusAnimatorFlag = z;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A cancelled animation still reaches onAnimationEnd, so the flag is cleared in that case
        // too.
        setAnimating(false);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        setAnimating(true);
    }
}
