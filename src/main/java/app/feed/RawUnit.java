/*
 * Dimension unit returning the given number as is, with no conversion and no use of the layout.
 */
package app.feed;

public final class RawUnit extends DimensionUnit {
    public RawUnit(String label) {
        super(label, 2, 2, 1, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return value;
    }
}
