package app.feed;

/**
 * min(a, b): the smaller argument. A NaN operand gives NaN, so the result stays unknown until both
 * are known.
 */
public final class MinFunction extends DimensionUnit {
    public MinFunction(String label) {
        super(label, 10, 1, 2, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return Math.min(value, parentValue);
    }
}
