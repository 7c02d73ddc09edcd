package app.feed;

/**
 * floor(a): the largest whole number not above the argument. A NaN operand gives NaN, so the
 * result stays unknown until it is known.
 */
public final class FloorFunction extends DimensionUnit {
    public FloorFunction(String label) {
        super(label, 10, 1, 1, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return (float) Math.floor(value);
    }
}
