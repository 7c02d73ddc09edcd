/*
 * Dimension unit converting the value from millimeters to pixels with the layout's display
 * metrics; the other arguments are ignored.
 */
package app.feed;

import android.util.TypedValue;

public final class MillimeterUnit extends DimensionUnit {
    public MillimeterUnit(String label) {
        super(label, 10, 2, 1, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value, layout.getResources().getDisplayMetrics());
    }
}
