package app.feed;

import android.view.View;

import com.bytedance.ies.dmt.ui.touch.TouchAlphaListener;

/**
 * Touch feedback that fades a view to a lower alpha (0.75 unless given) while it is pressed.
 */
public final class ViewAlpha {
    public static final float PRESSED_ALPHA = 0.75f;

    public static void apply(View view, float alpha) {
        if (view != null) {
            view.setOnTouchListener(new TouchAlphaListener(new View[]{view}, alpha));
        }
    }

    public static void apply(View view) {
        apply(view, PRESSED_ALPHA);
    }

    public static void applyAlpha(View view, float alpha) {
        apply(view, alpha);
    }

    public static void applyTo(View view) {
        apply(view, PRESSED_ALPHA);
    }

    public static void set(View view, float alpha) {
        apply(view, alpha);
    }

    public static void setPressedAlpha(View view, float alpha) {
        apply(view, alpha);
    }

    /** A null alpha means the default 0.75. */
    public static void setViewAlpha(View view, Float alpha) {
        apply(view, alpha == null ? PRESSED_ALPHA : alpha);
    }

    /** Sets the view's alpha at once, with no touch feedback. */
    public static void setAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    /** Fades to alpha when pressed, back to fully opaque when released. */
    public static void animateAlpha(boolean pressed, View view, float alpha) {
        if (view != null) {
            view.animate().alpha(pressed ? alpha : 1f).setDuration(150L).start();
        }
    }
}
