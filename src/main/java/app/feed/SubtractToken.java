package app.feed;

/**
 * Subtraction: value minus parentValue. A NaN operand gives NaN, so the result stays unknown until
 * both are known.
 */
public final class SubtractToken extends DimensionUnit {
    public SubtractToken(String label) {
        super(label, 7, 2, 2, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return value - parentValue;
    }
}
