package com.ss.android.ugc.aweme.ad.feed.button;

import app.feed.AdActionButtonView;
import app.feed.AnimatedDrawableUpdateListener;

import android.animation.ValueAnimator;
import android.graphics.drawable.Animatable;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class ButtonAdIconAnimationRunnable
implements Runnable {
    public final AdActionButtonView button;

    public ButtonAdIconAnimationRunnable(AdActionButtonView adActionButtonView) {
        this.button = adActionButtonView;
    }

    @Override
    public final void run() {
        AdActionButtonView adActionButtonView = this.button;
        // Does nothing unless the drawee holder has a controller, the ad has a button icon, and its repeat
        // count is non-zero.
        if (adActionButtonView.iconView.mDraweeHolder.controller != null) {
            AwemeRawAd awemeRawAd = adActionButtonView.awemeData.awemeRawAd;
            if (awemeRawAd != null && awemeRawAd.buttonIcon != null) {
                Animatable animatable = adActionButtonView.iconView.mDraweeHolder.controller.getAnimatable();
                if (animatable != null && awemeRawAd.buttonIconAnimationRepeatTimes != 0) {
                    com.facebook.fresco.animation.c.a animatedDrawable = (com.facebook.fresco.animation.c.a)animatable;
                    adActionButtonView.animatedIcon = animatedDrawable;
                    int loopCount;
                    if (animatedDrawable.LB == null) {
                        loopCount = 0;
                    } else {
                        loopCount = animatedDrawable.LB.L();
                    }
                    ValueAnimator animator = new ValueAnimator();
                    // Values run from 0 to LB() (the loop duration) and the duration is the same LB() in milliseconds,
                    // so one value step corresponds to one millisecond.
                    animator.setIntValues(0, (int)animatedDrawable.LB());
                    animator.setDuration(animatedDrawable.LB());
                    // a loop count of 0 means the animation repeats forever
                    animator.setRepeatCount(loopCount == 0 ? -1 : loopCount);
                    // Mode 1 is ValueAnimator.RESTART. A null interpolator makes the animator use
                    // linear interpolation.
                    animator.setRepeatMode(1);
                    animator.setInterpolator(null);
                    animator.addUpdateListener(new AnimatedDrawableUpdateListener(animatedDrawable));
                    adActionButtonView.iconAnimator = animator;
                    // This replaces the repeat count set above, so the ad's value wins: N plays
                    // need N-1 repeats, so 3 gives 2 repeats and 3 passes in total.
                    animator.setRepeatCount(awemeRawAd.buttonIconAnimationRepeatTimes - 1);
                    adActionButtonView.iconAnimator.start();
                }
            }
        }
    }
}
