package app.feed;

/**
 * Logical not of value: 1 for 0, else 0. A NaN operand gives NaN, so the result stays unknown
 * until it is known.
 */
public final class NotToken extends DimensionUnit {
    public NotToken(String label) {
        super(label, 9, 1, 1, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        if (value != value) {
            return Float.NaN;
        }
        return value == 0.0f ? 1.0f : 0.0f;
    }
}
