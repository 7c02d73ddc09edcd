/*
 * Dimension unit that takes its size from the child's own measurement on the requested axis,
 * measuring the child through CalcMeasureUtil when no cached size exists.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class ChildSizeUnit extends DimensionUnit {
    public ChildSizeUnit(String label) {
        super(label, 0, 0, 0, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        View child = layout.getChildAt(index);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        Objects.requireNonNull(params, "");
        CalcLayoutParams layoutParams = (CalcLayoutParams)params;
        // Axis 0 means width; any other axis is treated as height.
        if (axis == 0) {
            if (layoutParams.measuredWidth == -1) {
                // Width is measured with a wrap_content spec; the height cache is then reset to -1
                // so a later height query measures under its own spec.
                CalcMeasureUtil.measureChild(layout, child, layoutParams, -2, layoutParams.height);
                layoutParams.measuredHeight = -1;
            }

            // -1 after measuring means no size is known, which is returned as NaN.
            return layoutParams.measuredWidth == -1 ? Float.NaN : (float)layoutParams.measuredWidth;
        }

        if (layoutParams.measuredHeight == -1) {
            CalcMeasureUtil.measureChild(layout, child, layoutParams, layoutParams.width, -2);
            layoutParams.measuredWidth = -1;
        }

        return layoutParams.measuredHeight == -1 ? Float.NaN : (float)layoutParams.measuredHeight;
    }
}
