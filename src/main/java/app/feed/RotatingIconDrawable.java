/*
 * Icon drawable that spins about its center. startSpin runs an endless one-second animation from 0
 * to 360. Its listener stores each value in rotationDegrees and invalidates the drawable. draw
 * rotates the canvas by that angle around the center of the bounds before drawing the icon.
 */
package app.feed;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import com.bytedance.tux.drawable.TuxIconDrawable;

public final class RotatingIconDrawable extends TuxIconDrawable {
	public float rotationDegrees;
	public final ValueAnimator spinAnimator = new ValueAnimator();

	public RotatingIconDrawable(Context context, int iconRes) {
		super(context, iconRes);
	}

	public final void startSpin() {
		// ValueAnimator needs a Looper on the calling thread, so on a thread without one both
		// startSpin and stopSpin do nothing.
		if(Looper.myLooper() == null) {
			return;
		}
		spinAnimator.setValues(new PropertyValuesHolder[]{PropertyValuesHolder.ofInt("ROTATE", 0, 360)});
		spinAnimator.setInterpolator(new LinearInterpolator());
		spinAnimator.setDuration(1000L);
		spinAnimator.setRepeatMode(1);
		spinAnimator.setRepeatCount(-1);
		// Each startSpin adds another listener; stopSpin removes every listener before it cancels.
		spinAnimator.addUpdateListener(new SpinnerUpdateListener(this));
		spinAnimator.start();
	}

	public final void stopSpin() {
		if(Looper.myLooper() == null) {
			return;
		}
		spinAnimator.removeAllUpdateListeners();
		spinAnimator.cancel();
	}

	@Override
	public final void draw(final Canvas canvas) {
		int width = getBounds().width();
		int height = getBounds().height();
		canvas.save();
		canvas.rotate(rotationDegrees, getBounds().left + width / 2.0F, getBounds().top + height / 2.0F);
		super.draw(canvas);
		canvas.restore();
	}

	@Override
	public final void setColorFilter(final ColorFilter colorFilter) {
	}
}
