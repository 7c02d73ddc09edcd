/*
 * Styles a bottom label button at the edges of its show animation. On start it posts the button
 * show with no delay, and on end it sets the text color and icon and updates the button icon.
 * Cancel and repeat events are ignored.
 */
package com.ss.android.ugc.aweme.ad.feed.button;

import app.feed.AdBottomLabelView;
import app.feed.ContextCompatUtils;

import android.animation.Animator;

import com.zhiliaoapp.musically.tg.R;

public final class AdBottomLabelButtonShowAnimatorListener
implements Animator.AnimatorListener {
    /**
     * The label view that each callback reads and changes.
     */
    public AdBottomLabelView outerView;

    public AdBottomLabelButtonShowAnimatorListener(AdBottomLabelView adBottomLabelView) {
        this.outerView = adBottomLabelView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    /**
     * On Android, a cancelled animator also calls onAnimationEnd after onAnimationCancel, so this
     * styling runs even when the animation is cancelled.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        this.outerView.textView.setTextColor(ContextCompatUtils.getColor(this.outerView.getContext(), R.color.nx));
        this.outerView.iconView.setImageResource(R.drawable.a_w);
        this.outerView.updateButtonIcon(true);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // A delay of zero posts the show right away instead of waiting.
        this.outerView.postButtonShow(0L);
    }
}
