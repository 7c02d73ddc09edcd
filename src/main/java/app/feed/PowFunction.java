package app.feed;

/**
 * pow(a, b): a raised to the power b. A NaN operand gives NaN, so the result stays unknown until
 * both are known.
 */
public final class PowFunction extends DimensionUnit {
    public PowFunction(String label) {
        super(label, 10, 1, 2, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return (float) Math.pow(value, parentValue);
    }
}
