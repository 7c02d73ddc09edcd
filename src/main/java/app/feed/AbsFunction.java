package app.feed;

/**
 * abs(a): the argument without its sign. A NaN operand gives NaN, so the result stays unknown
 * until it is known.
 */
public final class AbsFunction extends DimensionUnit {
    public AbsFunction(String label) {
        super(label, 10, 1, 1, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return Math.abs(value);
    }
}
