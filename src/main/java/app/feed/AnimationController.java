package app.feed;

import android.view.View;

/**
 * Steps a view's alpha from its progress to 1 on each run while active. BottomSheetCornerRadiusUpdateListener
 * zeroes the progress, activates the controller and runs it once the sheet's show animation
 * passes 90, so the sheet content fades in from transparent.
 */
public final class AnimationController implements Runnable {
    /** Frame delay between two steps, in milliseconds. */
    public static final long FRAME_DELAY = 16L;

    public final View target;
    public final long duration;
    public final NumberUtil progress = new NumberUtil();
    public boolean active;

    public AnimationController(View target, long duration) {
        this.target = target;
        this.duration = duration;
    }

    public final void setActive(boolean active) {
        this.active = active;
        if (!active) {
            target.removeCallbacks(this);
        }
    }

    @Override
    public final void run() {
        if (!active) {
            return;
        }
        float step = duration <= 0 ? 1.0F : FRAME_DELAY / (float) duration;
        progress.value = Math.min(1.0F, progress.value + step);
        target.setAlpha(progress.value);
        if (progress.value < 1.0F) {
            target.postDelayed(this, FRAME_DELAY);
        } else {
            active = false;
        }
    }
}
