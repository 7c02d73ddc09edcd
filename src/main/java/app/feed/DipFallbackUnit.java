/*
 * Dimension unit converting the value from density-independent pixels to pixels with the layout's
 * display metrics; the other arguments are ignored.
 */
package app.feed;

import android.util.TypedValue;

public final class DipFallbackUnit extends DimensionUnit {
    public DipFallbackUnit(String label) {
        super(label, 10, 2, 1, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, layout.getResources().getDisplayMetrics());
    }
}
