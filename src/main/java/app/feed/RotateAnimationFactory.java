/*
 * Builds a new 200 ms rotation on each call, from 180 to 0 degrees with ease-in-out, and keeps the
 * final angle.
 */
package app.feed;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import kotlin.jvm.functions.Function0;

public final class RotateAnimationFactory
extends LambdaBase
implements Function0<Animation> {

    public RotateAnimationFactory() {
        super(0);
    }

    @Override
    public final Animation invoke() {
        // Pivot type 1 is RELATIVE_TO_SELF, so 0.5 puts the pivot at half the view's width and
        // height.
        RotateAnimation rotateAnimation = new RotateAnimation(180.0f, 0.0f, 1, (float)0.5f, 1, (float)0.5f);
        rotateAnimation.setDuration(200L);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(AnimationFactory.createEaseInOut());
        return rotateAnimation;
    }

}
