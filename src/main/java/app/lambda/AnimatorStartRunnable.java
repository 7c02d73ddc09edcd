package app.lambda;

import android.animation.Animator;

/**
 * Runnables that start an animator later, chosen by index. 106 starts the auto-play page animator
 * of the image album.
 */
public final class AnimatorStartRunnable implements Runnable {
    public final Object captured;
    public final int index;

    public AnimatorStartRunnable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 106:
                ((Animator) captured).start();
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
