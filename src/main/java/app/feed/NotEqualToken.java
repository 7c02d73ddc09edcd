package app.feed;

/**
 * 1 when value differs from parentValue, else 0. A NaN operand gives NaN, so the result stays
 * unknown until both are known.
 */
public final class NotEqualToken extends DimensionUnit {
    public NotEqualToken(String label) {
        super(label, 5, 2, 2, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        if (value != value || parentValue != parentValue) {
            return Float.NaN;
        }
        return value != parentValue ? 1.0f : 0.0f;
    }
}
