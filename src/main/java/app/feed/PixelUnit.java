/*
 * Dimension unit passing the value through TypedValue's pixel conversion, which returns it
 * unchanged; the other arguments are ignored.
 */
package app.feed;

import android.util.TypedValue;

public final class PixelUnit extends DimensionUnit {
    public PixelUnit(String label) {
        super(label, 10, 2, 1, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, value, layout.getResources().getDisplayMetrics());
    }
}
