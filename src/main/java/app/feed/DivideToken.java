package app.feed;

/**
 * Division: value over parentValue; a zero divisor gives an infinite or NaN result. A NaN operand
 * gives NaN, so the result stays unknown until both are known.
 */
public final class DivideToken extends DimensionUnit {
    public DivideToken(String label) {
        super(label, 8, 2, 2, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return value / parentValue;
    }
}
