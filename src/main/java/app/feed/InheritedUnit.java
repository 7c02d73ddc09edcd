/*
 * Dimension unit that passes every argument to CalcLayout.matchParentValue and returns its result
 * unchanged.
 */
package app.feed;

public final class InheritedUnit extends DimensionUnit {
    public InheritedUnit(String label) {
        super(label, 0, 0, 0, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return CalcLayout.matchParentValue.resolve(layout, index, axis, value, parentValue);
    }
}
