/*
 * Dimension unit returning the CalcLayout's own measured width on axis 0, or its height otherwise,
 * or NaN while that size is -1.
 */
package app.feed;

public final class ContainerSizeUnit extends DimensionUnit {
    public ContainerSizeUnit(String label) {
        super(label, 0, 0, 0, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return axis == 0 ? (layout.measuredWidth == -1 ? Float.NaN : (float)layout.measuredWidth) : (layout.measuredHeight == -1 ? Float.NaN : (float)layout.measuredHeight);
    }
}
