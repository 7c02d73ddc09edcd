// Stand-in for Fresco's AnimatedDrawable2: an animated image drawn frame by frame by a backend.
// No animation backend exists here, so it draws nothing and its loop lasts 0 ms.
package com.facebook.fresco.animation.c;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class a extends Drawable implements Animatable {
    /** Stand-in for Fresco's AnimationBackend. */
    public interface Backend {
        /** getLoopCount(): 0 loops forever. */
        int L();
    }

    /** The animation backend; none here. */
    public Backend LB;
    /** Invalidates the drawable for the next frame. */
    public Runnable mInvalidateRunnable = this::invalidateSelf;
    /** The frame scheduler; none here. */
    public Object mFrameScheduler;
    private boolean running;

    /** getLoopDurationMs(). */
    public long LB() {
        return 0;
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
