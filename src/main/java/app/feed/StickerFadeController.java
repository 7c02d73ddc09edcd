/*
 * Shows a view with an eased 400 ms animation and hides it again after a pause. The main animator
 * drives a value from 0 to 1, makes the view visible at the start, and posts hideRunnable one
 * second after it ends. Three more animators are built lazily on first use. restartShow acts only
 * in state 2: it drops the pending hide, cancels currentAnimator, and replays the restart animator
 * from startFraction to endFraction, starting at the point where fraction sits in that range.
 */
package app.feed;

import Y.IndexedRunnable;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.LinearInterpolator;

public final class StickerFadeController {
    public final View view;
    public boolean visibleOnStart;
    public final LinearInterpolator linearInterpolator;
    public final EaseInterpolator easeInterpolator;
    public int state;
    /**
     * Posted by ShowAnimationListener after a show ends and removed by restartShow, so an old hide
     * cannot cut a restart short.
     */
    public final Runnable hideRunnable;
    public float alpha;
    public final StickerFadeAnimatorEndListener animatorListener;
    public final ValueAnimator animator;
    public final LazyFactoryValue lazyInAnimator;
    public final LazyFactoryValue lazyOutAnimator;
    public final LazyFactoryValue lazyRestartAnimator;
    public Animator currentAnimator;
    public float startFraction;
    public float endFraction;
    public float targetFraction;
    public float fraction;

    public StickerFadeController(View view, boolean visibleOnStart) {
        this.view = view;
        this.visibleOnStart = visibleOnStart;
        this.endFraction = 0.5F;
        this.targetFraction = 1.0F;
        this.linearInterpolator = new LinearInterpolator();
        this.easeInterpolator = new EaseInterpolator();
        this.state = 1;
        this.hideRunnable = new IndexedRunnable(this, 145);
        this.alpha = 1.0F;
        this.animatorListener = new StickerFadeAnimatorEndListener(this);
        ValueAnimator animatorLazy = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        animatorLazy.setDuration(400L);
        animatorLazy.setInterpolator(this.easeInterpolator);
        animatorLazy.addListener(this.animatorListener);
        animatorLazy.addListener(new ShowAnimationListener(this));
        animatorLazy.addUpdateListener(new AnimatorUpdateDispatcher(this, 9));
        this.animator = animatorLazy;
        this.lazyInAnimator = LazyFactory.create(new LazyInitializer(this, 363));
        this.lazyOutAnimator = LazyFactory.create(new LazyInitializer(this, 362));
        this.lazyRestartAnimator = LazyFactory.create(new LazyInitializer(this, 361));
    }

    /**
     * Maps a value in from..to onto 0..1 and returns 0 for an empty range instead of dividing by
     * zero; normalize(0.25, 0, 0.5) is 0.5.
     */
    public static float normalize(float value, float from, float to) {
        return to == from ? 0.0F : (value - from) / (to - from);
    }

    public final void startAtFraction(ValueAnimator animator, float fraction) {
        // setCurrentFraction exists from API 22 on; older devices start the animator from the
        // beginning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Seek with a linear interpolator so the fraction maps directly to play time.
            TimeInterpolator originalInterpolator = animator.getInterpolator();
            animator.setInterpolator(this.linearInterpolator);
            animator.setCurrentFraction(fraction);
            // Restoring the interpolator keeps the rest of the run eased.
            animator.setInterpolator(originalInterpolator);
        }

        animator.start();
    }

    public final void restartShow() {
        if (this.state != 2) {
            return;
        }

        this.view.removeCallbacks(this.hideRunnable);
        Animator current = this.currentAnimator;
        if (current != null) {
            current.cancel();
        }

        ValueAnimator inAnimation = (ValueAnimator) this.lazyRestartAnimator.getValue();
        inAnimation.setFloatValues(this.startFraction, this.endFraction);
        // With startFraction 0, endFraction 0.5 and fraction 0.25, the animation resumes halfway,
        // so the value carries on from 0.25 instead of jumping back.
        this.startAtFraction(inAnimation, normalize(this.fraction, this.startFraction, this.endFraction));

        this.currentAnimator = inAnimation;
    }
}
