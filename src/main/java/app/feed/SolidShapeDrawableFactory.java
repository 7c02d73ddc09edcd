package app.feed;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;

public final class SolidShapeDrawableFactory {
    /**
     * The oval fills the drawable's bounds, so equal width and height give a circle.
     */
    public static ShapeDrawable createOvalDrawable(int color) {
        OvalShape ovalShape = new OvalShape();
        ShapeDrawable drawable = new ShapeDrawable(ovalShape);
        drawable.getPaint().setColor(color);
        return drawable;
    }

    public static ShapeDrawable createRoundRectDrawable(int color, int radius) {
        float radiusF = ValueWrapper.get(Integer.valueOf(radius));
        // All eight entries are equal, giving the same x and y radius at each of the four corners.
        // The null inset means no inner cutout.
        float[] radii = new float[] { radiusF, radiusF, radiusF, radiusF, radiusF, radiusF, radiusF, radiusF };
        RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(roundRectShape);
        drawable.getPaint().setColor(color);
        return drawable;
    }
}
