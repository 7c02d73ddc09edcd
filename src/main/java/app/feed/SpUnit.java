/*
 * Dimension unit converting the value from scale-independent pixels to pixels with the layout's
 * display metrics, including font scaling.
 */
package app.feed;

import android.util.TypedValue;

public final class SpUnit extends DimensionUnit {
    public SpUnit(String label) {
        super(label, 10, 2, 1, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, layout.getResources().getDisplayMetrics());
    }
}
