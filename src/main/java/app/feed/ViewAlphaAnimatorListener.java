/*
 * Tracks an overlay's enter animation on the holder and restores full opacity of one child view
 * when the animation ends.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zhiliaoapp.musically.tg.R;

public final class ViewAlphaAnimatorListener extends AnimatorListenerAdapter {
    public ExposeOverlayHolder holder;

    public ViewAlphaAnimatorListener(ExposeOverlayHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so the alpha reset still runs.
        holder.enterAnimator = null;
        holder.getView().findViewById(R.id.cd1).setAlpha(1.0F);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        holder.enterAnimator = animator;
    }
}
