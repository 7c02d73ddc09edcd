/*
 * On every frame, sets the target view's alpha to the animator's current value. The animator must
 * be a float animator, because the value is cast to Float.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public View target;

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Object value = it.getAnimatedValue();
        float alpha = (Float) value;
        this.target.setAlpha(alpha);
    }

    public AlphaUpdateListener(View target) {
        this.target = target;
    }
}
