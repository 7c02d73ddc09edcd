/*
 * Forwards each Drawable.Callback request it receives to the wrapped SpinnerDrawable, so a child
 * drawable's invalidation and scheduling requests reach the spinner itself. The Drawable argument
 * of all three methods is ignored, so callers may pass null.
 */
package app.feed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackAdapter implements Drawable.Callback {
    public SpinnerDrawable drawable;

    public DrawableCallbackAdapter(SpinnerDrawable spinnerDrawable) {
        super();
        drawable = spinnerDrawable;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        this.drawable.scheduleSelf(runnable, when);
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        this.drawable.unscheduleSelf(runnable);
    }
}
