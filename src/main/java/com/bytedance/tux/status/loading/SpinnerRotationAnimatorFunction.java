/*
 * Kotlin zero-argument function whose invoke returns a fresh, not yet started float ValueAnimator
 * for a spinner rotation, so the caller owns each one and must start it.
 */
package com.bytedance.tux.status.loading;

import kotlin.jvm.internal.Lambda;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.functions.Function0;

public final class SpinnerRotationAnimatorFunction extends Lambda implements Function0 {

    public SpinnerRotationAnimatorFunction() {
        // Passes the arity 0 that Lambda records for a Function0.
        super(0);
    }

    // Endless linear rotation from 0 to 360 degrees, one turn per second.
    @Override
    public final Object invoke() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 360.0f});
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setDuration(1000);
        return valueAnimator;
    }
}
