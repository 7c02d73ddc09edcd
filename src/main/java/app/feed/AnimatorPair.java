package app.feed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The record button of the voice-over page with its animations: the one played when a held
 * recording starts (the button grows), and the one played when it stops (it shrinks back).
 */
public final class AnimatorPair extends View {
    public final Animator startAnimator;
    public final Animator stopAnimator;
    public final Animator animator;

    public AnimatorPair(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.startAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.2f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.2f)).setDuration(200L);
        this.stopAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.2f, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.2f, 1.0f)).setDuration(200L);
        // Nothing in the code shows what this one plays; it is only cancelled.
        this.animator = new ValueAnimator();
    }

    /** Back to the idle track when recording stops: ends the start animation and plays the stop one. */
    public void reset() {
        startAnimator.end();
        stopAnimator.start();
    }

    /** Holds the start animation where it is. */
    public void pause() {
        startAnimator.pause();
    }
}
