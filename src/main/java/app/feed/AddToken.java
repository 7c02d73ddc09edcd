package app.feed;

/**
 * Addition: the left operand (value) plus the right one (parentValue). A NaN operand gives NaN, so
 * the result stays unknown until both are known.
 */
public final class AddToken extends DimensionUnit {
    public AddToken(String label) {
        super(label, 7, 2, 2, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return value + parentValue;
    }
}
