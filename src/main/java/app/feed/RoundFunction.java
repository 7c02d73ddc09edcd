package app.feed;

/**
 * round(a): the nearest whole number. A NaN operand gives NaN, so the result stays unknown until
 * it is known.
 */
public final class RoundFunction extends DimensionUnit {
    public RoundFunction(String label) {
        super(label, 10, 1, 1, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        if (value != value) {
            return Float.NaN;
        }
        return (float) Math.round(value);
    }
}
