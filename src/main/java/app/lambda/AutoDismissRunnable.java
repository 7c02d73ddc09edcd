package app.lambda;

import app.feed.CameraPromotionPopup;

/**
 * Runnables that close a popup when its time is up, chosen by index. 235 closes the camera
 * promotion bubble with its shrinking animation.
 */
public final class AutoDismissRunnable implements Runnable {
    public final Object captured;
    public final int index;

    public AutoDismissRunnable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 235:
                ((CameraPromotionPopup) captured).dismiss();
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
