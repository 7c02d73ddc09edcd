package app.feed;

/**
 * Logical and: 1 when both operands are non-zero, else 0. A NaN operand gives NaN, so the result
 * stays unknown until both are known.
 */
public final class AndToken extends DimensionUnit {
    public AndToken(String label) {
        super(label, 4, 2, 2, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        if (value != value || parentValue != parentValue) {
            return Float.NaN;
        }
        return value != 0.0f && parentValue != 0.0f ? 1.0f : 0.0f;
    }
}
