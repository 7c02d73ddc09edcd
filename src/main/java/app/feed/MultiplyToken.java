package app.feed;

/**
 * Multiplication of value and parentValue. A NaN operand gives NaN, so the result stays unknown
 * until both are known.
 */
public final class MultiplyToken extends DimensionUnit {
    public MultiplyToken(String label) {
        super(label, 8, 2, 2, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return value * parentValue;
    }
}
