/*
 * Wraps an animated drawable's invalidate runnable in an InterceptedRunnable driven by a
 * DrawableInvalidator. Its reflected fields are resolved lazily and shared with
 * DrawableInvalidator, as are runnableRefs, weak references keyed by drawable hash code, and
 * lastSeen, the frame counter value seen last.
 */
package app.feed;

import android.util.ArrayMap;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public final class FrescoAnimationHook {
    public static Field invalidateRunnableField;
    public static Field frameSchedulerField;
    public static final ArrayMap<Integer, WeakReference<Runnable>> runnableRefs = new ArrayMap<>();
    /**
     * Starts at -1, so the first check in DrawableInvalidator matches only a counter that is also
     * -1.
     */
    public static long lastSeen = -1;

    public static void hookInvalidate(Object drawable, Runnable runnable) throws IllegalAccessException {
        resolveFields();
        // If the class or field could not be found, the drawable is left unchanged.
        if (invalidateRunnableField == null) {
            return;
        }
        DrawableInvalidator interceptor = new DrawableInvalidator(drawable);
        invalidateRunnableField.set(drawable, new InterceptedRunnable(interceptor, runnable));
    }

    public static void resolveFields() {
        if (invalidateRunnableField == null) {
            try {
                Class<?> drawableClass = Class.forName("com.facebook.fresco.animation.c.a");
                if (drawableClass != null) {
                    invalidateRunnableField = drawableClass.getDeclaredField("mInvalidateRunnable");
                    frameSchedulerField = drawableClass.getDeclaredField("mFrameScheduler");
                    if (invalidateRunnableField != null) {
                        invalidateRunnableField.setAccessible(true);
                    }
                    if (frameSchedulerField != null) {
                        frameSchedulerField.setAccessible(true);
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
