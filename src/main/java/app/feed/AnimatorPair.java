package app.feed;

import android.animation.Animator;

/**
 * The two animations of a record button's track: the one played when recording starts and the
 * one played when it stops.
 */
public final class AnimatorPair {
    public final Animator startAnimator;
    public final Animator stopAnimator;

    public AnimatorPair(Animator startAnimator, Animator stopAnimator) {
        this.startAnimator = startAnimator;
        this.stopAnimator = stopAnimator;
    }

    /** Back to the idle track when recording stops: ends the start animation and plays the stop one. */
    public void reset() {
        startAnimator.end();
        stopAnimator.start();
    }
}
