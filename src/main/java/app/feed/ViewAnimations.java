/*
 * Slides a view in or out vertically while fading it, over 300 ms with a linear interpolator. A
 * FadeListener handles visibility at the start and end and runs the caller's callback at the end.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewAnimations {
    /**
     * With z true, view moves from translationY i to 0 and alpha goes from 0 to 1; for example, i
     * = 120 gives 120 to 0. With z false, it moves from 0 to i and fades from 1 to 0, and view2 is
     * set invisible at the end.
     */
    public static void animateTranslationAndAlpha(View view, boolean z, int i, View view2, Function1<? super Animator, Unit> function1) {
        if (z) {
            view2.setVisibility(View.VISIBLE);
        }
        // view2 is raised above its siblings before animating, whichever direction is used.
        view2.bringToFront();
        float[] fArr = new float[2];
        fArr[0] = z ? i : 0.0f;
        if (z) {
            // i is reused as the end value, so the sliding-in case ends at 0 and the sliding-out
            // case ends at the original i.
            i = 0;
        }
        fArr[1] = i;
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, "translationY", fArr);
        objectAnimatorOfFloat.setDuration(300L);
        float[] fArr2 = new float[2];
        fArr2[0] = z ? 0.0f : 1.0f;
        fArr2[1] = z ? 1.0f : 0.0f;
        ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(view, "alpha", fArr2);
        objectAnimatorOfFloat2.setDuration(300L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(objectAnimatorOfFloat, objectAnimatorOfFloat2);
        animatorSet.addListener(new FadeListener(view, z, view2, function1));
        animatorSet.start();
    }
}
