/*
 * Dimension unit whose resolve always returns NaN, whatever layout, child, axis or value it is
 * given.
 */
package app.feed;

public final class AutoUnit extends DimensionUnit {
    public AutoUnit(String label) {
        super(label, 1, 1, 3, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return Float.NaN;
    }
}
