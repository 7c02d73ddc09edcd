/*
 * Interceptor placed in front of an animated drawable's invalidate runnable; returning true skips
 * the wrapped runnable. It shares static state with FrescoAnimationHook and
 * AnimatedDrawableFrameState, caching each drawable's runnable in a weak reference keyed by its
 * hash code.
 */
package app.feed;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

public final class DrawableInvalidator implements InvalidateInterceptor {
    public Object drawable;

    public DrawableInvalidator(Object drawable) {
        this.drawable = drawable;
    }

    // Reschedules the drawable's invalidate runnable 16 ms later instead of letting the original one run,
    // until the frame counter stops changing between calls
    @Override
    public final boolean handle() {
        // While enabledFlag is false the original runnable runs as usual.
        if (!LocalTestFeatureFlags.enabledFlag) {
            return false;
        }
        // If the frame counter has not moved since the previous call, rescheduling stops, and
        // nothing in this class clears that flag: a counter of 7 on two calls in a row sets it,
        // and every later call returns false.
        if (FrescoAnimationHook.lastSeen == AnimatedDrawableFrameState.frameCounter) {
            AnimatedDrawableFrameState.rescheduleStopped = true;
        }
        FrescoAnimationHook.lastSeen = AnimatedDrawableFrameState.frameCounter;
        if (!AnimatedDrawableFrameState.rescheduleStopped) {
            try {
                Runnable runnable = (FrescoAnimationHook.runnableRefs.containsKey(drawable.hashCode()) ? FrescoAnimationHook.runnableRefs.get(drawable.hashCode()).get() : null);
                if (runnable == null) {
                    // After hookInvalidate, this field holds the InterceptedRunnable, so the
                    // rescheduled run comes back through handle.
                    FrescoAnimationHook.runnableRefs.put(drawable.hashCode(), new WeakReference(FrescoAnimationHook.invalidateRunnableField.get(drawable)));
                    runnable = FrescoAnimationHook.runnableRefs.get(drawable.hashCode()).get();
                }
                ((Drawable) drawable).scheduleSelf(runnable, SystemClock.uptimeMillis() + 16);
                return true;
            } catch (IllegalAccessException e) {
            }
        }
        return false;
    }
}
