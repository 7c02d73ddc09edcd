package app.feed;

/**
 * Remainder of value divided by parentValue. A NaN operand gives NaN, so the result stays unknown
 * until both are known.
 */
public final class ModToken extends DimensionUnit {
    public ModToken(String label) {
        super(label, 8, 2, 2, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return value % parentValue;
    }
}
