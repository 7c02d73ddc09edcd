/*
 * Copies each animation frame's float into the angle of the holder's spinner drawable and
 * invalidates that drawable so it redraws at the new angle.
 */
package com.bytedance.tux.status.loading;

import common.ButtonIndicator;
import common.SpinnerDrawable;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class SpinnerAngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public ButtonIndicator holder;

    public SpinnerAngleUpdateListener( ButtonIndicator holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        Object animatedValue = anim.getAnimatedValue();
        Objects.requireNonNull(animatedValue, "");
        // The cast needs a float animator, such as one built with ValueAnimator.ofFloat.
        float toAngle = (Float)animatedValue;
        SpinnerDrawable spinnerDrawable = this.holder.drawable;
        spinnerDrawable.angle = toAngle;
        spinnerDrawable.invalidateSelf();
    }
}
