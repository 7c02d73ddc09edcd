package app.feed;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import kotlin.jvm.functions.Function0;

/**
 * Builds the show rotation of an icon button's arrow, the reverse of RotateAnimationFactory's hide
 * rotation: 0 to 180 degrees about the view's center over 200 ms, kept at its end state.
 */
public final class createLabelAnimation
extends LambdaBase
implements Function0<Animation> {

    public createLabelAnimation() {
        super(0);
    }

    @Override
    public final Animation invoke() {
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(200L);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(AnimationFactory.createEaseInOut());
        return rotateAnimation;
    }
}
