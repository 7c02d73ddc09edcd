package app;

import android.view.Choreographer;

import app.feed.AnimatedDrawableFrameState;

/**
 * runnable, posted to the main thread, starts counting drawn frames for the kit: a frame callback
 * that advances AnimatedDrawableFrameState every frame. It starts once per process.
 */
public final class KitaRunnables {
    public static boolean counting;

    public static final Choreographer.FrameCallback frameCounter = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            AnimatedDrawableFrameState.onFrame();
            Choreographer.getInstance().postFrameCallback(this);
        }
    };

    public static final Runnable runnable = () -> {
        if (!counting) {
            counting = true;
            Choreographer.getInstance().postFrameCallback(frameCounter);
        }
    };

    private KitaRunnables() {
    }
}
