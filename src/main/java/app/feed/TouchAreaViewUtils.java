package app.feed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Enlarges a view's touch area through a TouchDelegate on its parent, and rounds a view's outer
 * corners.
 */
public final class TouchAreaViewUtils {
    /** Smallest touch target, in dp, a view gets when no extra size is given. */
    private static final int MIN_TARGET_DP = 48;

    /** Sets the drawable at the start of the text (intrinsic bounds); null removes it. */
    public static void setDrawable(android.widget.TextView view, android.graphics.drawable.Drawable drawable) {
        if (view != null) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    /**
     * Grows the view's hit area by extraPx on every side, or, when extraPx is null, until it is at
     * least 48dp wide and high. Runs after layout, because the hit rect needs the view's bounds;
     * the delegate replaces any the parent had.
     */
    public static void expandTouchArea(final View view, final Float extraPx) {
        if (view == null) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                if (!(view.getParent() instanceof View)) {
                    return;
                }
                View parent = (View) view.getParent();
                Rect rect = new Rect();
                view.getHitRect(rect);
                int dx;
                int dy;
                if (extraPx != null) {
                    dx = Math.round(extraPx);
                    dy = dx;
                } else {
                    int min = Math.round(BoxedDpConverter.dpToPx(MIN_TARGET_DP));
                    dx = Math.max(0, (min - rect.width()) / 2);
                    dy = Math.max(0, (min - rect.height()) / 2);
                }
                rect.inset(-dx, -dy);
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }

    /**
     * Clips the view to its bounds with corners of radiusDp (a boxed dp size, as ValueWrapper.of
     * gives), through the view outline.
     */
    public static void setOuterRadius(View view, Float radiusDp) {
        view.setOutlineProvider(new RoundRectOutline(new float[]{BoxedDpConverter.dpToPx(radiusDp)}));
        view.setClipToOutline(true);
    }

    private TouchAreaViewUtils() {
    }
}
