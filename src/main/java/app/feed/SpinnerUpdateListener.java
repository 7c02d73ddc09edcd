/*
 * Animator listener that copies each animated Integer angle into the drawable's rotationDegrees
 * and invalidates it, so draw repaints at that angle.
 */
package app.feed;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class SpinnerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public RotatingIconDrawable drawable;

	public SpinnerUpdateListener(RotatingIconDrawable spinner) {
		this.drawable = spinner;
	}

	@Override
	public final void onAnimationUpdate(final ValueAnimator animator) {
		this.drawable.rotationDegrees = ((Integer)Objects.requireNonNull(animator.getAnimatedValue(), "")).intValue();
		this.drawable.invalidateSelf();
	}
}
