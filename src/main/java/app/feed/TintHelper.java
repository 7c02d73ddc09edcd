package app.feed;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints the icon of a TintableImageView: TINT_COLOR while it is selected (or when its layout asks
 * for the tint color), else the default tint, which is no tint at all (0): the icon keeps its own
 * colors.
 */
public final class TintHelper {
    /** Opaque white, the color a selected icon is drawn in. */
    public static final int TINT_COLOR = 0xFFFFFFFF;

    private TintHelper() {
    }

    public static int defaultTint() {
        return 0;
    }

    /** A tinted copy of the drawable; null stays null, and tint 0 leaves the drawable as it is. */
    public static Drawable tint(Drawable drawable, int color) {
        if (drawable == null || color == 0) {
            return drawable;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
