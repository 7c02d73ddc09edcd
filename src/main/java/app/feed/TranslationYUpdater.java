/*
 * Animator listener that, on each frame, moves the fragment's root view vertically by the animated
 * fraction times a stored offset.
 */
package app.feed;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class TranslationYUpdater implements ValueAnimator.AnimatorUpdateListener {

    public MediaSelectFragment view;

    public IntRef2 offset;

    public TranslationYUpdater(final MediaSelectFragment mediaSelectFragment, final IntRef2 intRef) {
        this.view = mediaSelectFragment;
        this.offset = intRef;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The animated value must be a Float: 0.5 with an offset of 400 sets translationY to 200,
        // and a null value throws NullPointerException.
        this.view.rootView.setTranslationY((float) Objects.requireNonNull(valueAnimator.getAnimatedValue(), "") * this.offset.element);
    }
}
