package app.feed;

/**
 * ceil(a): the smallest whole number not below the argument. A NaN operand gives NaN, so the
 * result stays unknown until it is known.
 */
public final class CeilFunction extends DimensionUnit {
    public CeilFunction(String label) {
        super(label, 10, 1, 1, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return (float) Math.ceil(value);
    }
}
