/*
 * At animation start, pivots the image at the middle and bottom of the heart size from
 * DiggViewHolder; task.first must hold the holder and task.second the ImageView. A 120 by 100
 * heart gives pivot (60, 100).
 */
package app.feed;

import android.animation.Animator;
import android.widget.ImageView;

public final class PivotAnimationListener implements Animator.AnimatorListener {
    public ConsentCallbackTask task;

    public PivotAnimationListener(ConsentCallbackTask consentCallbackTask) {
        this.task = consentCallbackTask;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        ((ImageView) this.task.second).setPivotX(((DiggViewHolder) this.task.first).heartWidth >> 1);
        ((ImageView) this.task.second).setPivotY(((DiggViewHolder) this.task.first).heartHeight);
    }
}
