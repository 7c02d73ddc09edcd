package app.feed;

/**
 * mod(a, b): the remainder of a divided by b. A NaN operand gives NaN, so the result stays unknown
 * until both are known.
 */
public final class ModFunction extends DimensionUnit {
    public ModFunction(String label) {
        super(label, 10, 1, 2, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return value % parentValue;
    }
}
