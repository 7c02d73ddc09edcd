/*
 * Update listener for a slide-in that drives the close button's translation and alpha from the
 * animator's current value.
 */
package app.feed;

import android.animation.ValueAnimator;

public final class SlideInUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public EntryView view;
  public float closeHeight;

  public SlideInUpdateListener(EntryView view, float closeHeight) {
    this.view = view;
    this.closeHeight = closeHeight;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    // The value must be a Float. Example: running 1 to 0 with closeHeight 40 takes the translation
    // from 40 to 0 and the alpha from 0 to 1; at 0.5 they are 20 and 0.5.
    final float ratio = (Float) animator.getAnimatedValue();

    view.closeButton.setTranslationY(closeHeight * ratio);
    view.closeButton.setAlpha(1f - ratio);
  }
}
