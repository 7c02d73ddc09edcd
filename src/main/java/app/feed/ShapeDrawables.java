/*
 * Static factories for GradientDrawable shapes: a filled circle, rectangles with a single corner
 * radius with or without a stroke, and a rectangle with per-corner radii and a fixed fill colour.
 * Each call returns a new drawable, so callers may change one without affecting the others.
 */
package app.feed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class ShapeDrawables
{
    /**
     * The stroke colour is applied with width 0.
     */
    public static Drawable createCircle(final int strokeColor, final int color) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(color);
        gradientDrawable.setStroke(0, strokeColor);
        return gradientDrawable;
    }

    /**
     * Uses one radius for all four corners.
     */
    public static Drawable createStrokedRoundRect(final int strokeColor, final int color, final int strokeWidth, final int cornerRadius) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        gradientDrawable.setCornerRadius((float)cornerRadius);
        return gradientDrawable;
    }
    
    /** The same rectangle under the name some callers use: stroke colour, fill, stroke width, corner radius. */
    public static Drawable createBorderedRect(final int strokeColor, final int color, final int strokeWidth, final int cornerRadius) {
        return createStrokedRoundRect(strokeColor, color, strokeWidth, cornerRadius);
    }

    /**
     * The array follows GradientDrawable's layout of an x and a y radius for each corner, eight
     * values in all. The fill colour is fixed, and the stroke has width 0 and colour 0.
     */
    public static Drawable createCustomCorners(final float[] cornerRadii) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(1275068416);
        gradientDrawable.setStroke(0, 0);
        gradientDrawable.setCornerRadii(cornerRadii);
        return gradientDrawable;
    }
    
    /**
     * No stroke is set, so only the fill shows.
     */
    public static Drawable createRoundRect(final int color, final int cornerRadius) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius((float)cornerRadius);
        return gradientDrawable;
    }
}
