package app.feed;

/**
 * max(a, b): the larger argument. A NaN operand gives NaN, so the result stays unknown until both
 * are known.
 */
public final class MaxFunction extends DimensionUnit {
    public MaxFunction(String label) {
        super(label, 10, 1, 2, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return Math.max(value, parentValue);
    }
}
