package app.feed;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/**
 * A spring animation of one view property (SCALE_X or SCALE_Y), run by androidx's SpringAnimation.
 * The end value is the spring's final position.
 */
public final class ScaleAnimator {
    public static final DynamicAnimation.ViewProperty SCALE_X = DynamicAnimation.SCALE_X;
    public static final DynamicAnimation.ViewProperty SCALE_Y = DynamicAnimation.SCALE_Y;

    public final SpringAnimation animation;
    public final SpringForce spring;

    public <K> ScaleAnimator(K target, androidx.dynamicanimation.animation.FloatPropertyCompat<K> property, float endValue) {
        this.animation = new SpringAnimation(target, property, endValue);
        this.spring = this.animation.getSpring();
    }

    public final ScaleAnimator setStartValue(float value) {
        this.animation.setStartValue(value);
        return this;
    }

    public final ScaleAnimator setStartVelocity(float velocity) {
        this.animation.setStartVelocity(velocity);
        return this;
    }

    public final void setEndValue(float value) {
        this.spring.setFinalPosition(value);
    }

    public final void start() {
        this.animation.start();
    }
}
